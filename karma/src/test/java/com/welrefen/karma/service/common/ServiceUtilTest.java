/*
 * Unit tests for the static helpers in ServiceUtil, run without a Spring context. They cover city
 * codes from plate numbers, amount and date parsing, mobile number checks, request signatures and
 * XML unmarshalling. The signature test builds Commons HttpClient PostMethod objects with either a
 * raw body or form parameters and compares them with getMD5Format over the expected pieces.
 */
package com.welrefen.karma.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welrefen.karma.dto.ResponseInfo;

import java.math.BigDecimal;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.junit.Test;

public class ServiceUtilTest {

	@Test
	public void cityCodeFromPlate() {
		// Both the province character and the letter after it decide the code: the same province
		// with A and B gives different codes. An empty plate gives an empty string.
		assertEquals("440300", ServiceUtil.getCityCodeByLicenseNo("粤B12345"));
		assertEquals("110000", ServiceUtil.getCityCodeByLicenseNo("京A12345"));
		assertEquals("440100", ServiceUtil.getCityCodeByLicenseNo("粤A12345"));
		assertEquals("", ServiceUtil.getCityCodeByLicenseNo(""));
	}

	@Test
	public void amountsAndDates() {
		assertEquals(new BigDecimal("12.50"), ServiceUtil.getBigDecimal("12.50"));
		// Text that cannot be parsed gives 0 instead of throwing.
		assertEquals(new BigDecimal(0), ServiceUtil.getBigDecimal("abc"));
		// The 万 suffix multiplies by 10000, so 20 becomes 200000, and plain digits pass through.
		// Non-numeric text in convertAmountInt gives 0.
		assertEquals("200000", ServiceUtil.convertAmount("20万"));
		assertEquals("5000", ServiceUtil.convertAmount("5000"));
		assertEquals(Integer.valueOf(200000), ServiceUtil.convertAmountInt("20万"));
		assertEquals(Integer.valueOf(50000), ServiceUtil.convertAmountInt("50000"));
		assertEquals(Integer.valueOf(0), ServiceUtil.convertAmountInt("不投保"));
		// Slashes become dashes, and a date that already uses dashes is unchanged.
		assertEquals("2015-03-01", ServiceUtil.formatStartDate("2015/03/01"));
		assertEquals("2015-03-01", ServiceUtil.formatStartDate("2015-03-01"));
	}

	@Test
	public void checkMobile() {
		assertTrue(ServiceUtil.checkMobile("13912345678"));
		// Eleven digits starting with 13 pass. A 2 as the second digit fails, and so do ten
		// digits.
		assertFalse(ServiceUtil.checkMobile("12912345678"));
		assertFalse(ServiceUtil.checkMobile("1391234567"));
	}

	@Test
	public void signatureOverBodyAndOverParameters() throws Exception {
		PostMethod body = new PostMethod("http://127.0.0.1/");
		body.setRequestEntity(new StringRequestEntity("<a/>", "text/xml", "UTF-8"));
		// With a text body, the signature is getMD5Format over the key string followed by the raw
		// body.
		assertEquals(ServiceUtil.getMD5Format(new String[] { "SIGN_SECRET_PLACEHOLDER", "<a/>" }),
				ServiceUtil.signature(body));

		PostMethod params = new PostMethod("http://127.0.0.1/");
		params.addParameter("city", "1");
		params.addParameter("amount", "5");
		PostMethod reordered = new PostMethod("http://127.0.0.1/");
		reordered.addParameter("amount", "5");
		reordered.addParameter("city", "1");
		String sign = ServiceUtil.signature(params);
		// Parameters are sorted by name and each name is joined to its value, giving amount5 and
		// then city1. Reordering them therefore gives the same signature.
		assertEquals(ServiceUtil.getMD5Format(new String[] { "SIGN_SECRET_PLACEHOLDER", "amount5", "city1" }), sign);
		assertEquals(sign, ServiceUtil.signature(reordered));
		assertNotEquals(sign, ServiceUtil.signature(body));
	}

	@Test
	public void unmarshallReply() {
		// The unknown extra element is ignored, and the known fields are mapped.
		ResponseInfo info = ServiceUtil.unmarshall(ResponseInfo.class,
				"<responseInfo><responseCode>3</responseCode><errorsInfo>bad</errorsInfo><extra>x</extra></responseInfo>");
		assertEquals(Integer.valueOf(3), info.getResponseCode());
		assertEquals("bad", info.getErrorsInfo());
	}

	@Test(expected = IllegalArgumentException.class)
	public void unmarshallEmpty() {
		// An empty XML string is expected to throw IllegalArgumentException.
		ServiceUtil.unmarshall(ResponseInfo.class, "");
	}
}
