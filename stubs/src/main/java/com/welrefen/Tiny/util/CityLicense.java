// Stands in for outside code: the Tiny utility library's CityLicense.
package com.welrefen.Tiny.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Plate prefix to six-digit area code: each province's plate character gives its province code,
 * and the city letters of the cities quoted on their own (Shenzhen, Qingdao, Dalian, Ningbo,
 * Suzhou, Xiamen, Chongqing) give that city's code.
 */
public class CityLicense {

	private static final Map<String, String> CODES = new HashMap<String, String>();

	static {
		String[] provinces = { "京110000", "津120000", "冀130000", "晋140000", "蒙150000", "辽210000",
				"吉220000", "黑230000", "沪310000", "苏320000", "浙330000", "皖340000", "闽350000",
				"赣360000", "鲁370000", "豫410000", "鄂420000", "湘430000", "粤440000", "桂450000",
				"琼460000", "渝500100", "川510000", "贵520000", "云530000", "藏540000", "陕610000",
				"甘620000", "青630000", "宁640000", "新650000", "台710000" };
		for (String p : provinces) {
			CODES.put(p.substring(0, 1), p.substring(1));
		}
		String[] cities = { "粤B440300", "鲁B370200", "辽B210200", "浙B330200", "苏E320500", "闽D350200" };
		for (String c : cities) {
			CODES.put(c.substring(0, 2), c.substring(2));
		}
	}

	/** The city code for the plate's first two chars, else the province code, else "". */
	public static String getCityCodeByLicense(String licenseNo) {
		if (licenseNo == null || licenseNo.isEmpty()) {
			return "";
		}
		String code = licenseNo.length() > 1 ? CODES.get(licenseNo.substring(0, 2)) : null;
		if (code == null) {
			code = CODES.get(licenseNo.substring(0, 1));
		}
		return code == null ? "" : code;
	}
}
