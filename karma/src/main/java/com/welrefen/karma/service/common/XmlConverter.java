/*
 * Serializes an object to XML with XStream, honouring the aliases declared on the given type.
 */
package com.welrefen.karma.service.common;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;

/**
 * 对象转xml报文，与ServiceUtil.unmarshall相对
 */
public class XmlConverter {

	public static String toXML(Object object, Class<?> type) {
		// This name coder leaves underscores in element names as they are instead of doubling
		// them.
		XStream xStream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("-_", "_")));
		// Repeated objects are written out in full rather than as reference paths.
		xStream.setMode(XStream.NO_REFERENCES);
		xStream.processAnnotations(type);
		return xStream.toXML(object);
	}
}
