/*
 * Checks that quotation and policy coverage DTOs sort into the same fixed order, by sort number
 * rather than by code text: BZ first, then A, D3, M and XX.
 */
package com.welrefen.karma.dto;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CoverageOrderTest {

	@Test
	public void coveragesSortBySortNum() {
		List<QuotationCoverageDto> quoted = new ArrayList<>();
		List<PolicyCoverageDto> policy = new ArrayList<>();
		// Codes go in shuffled, so the order after sorting comes from the comparator alone.
		for (String code : new String[] { "M", "XX", "A", "BZ", "D3" }) {
			QuotationCoverageDto q = new QuotationCoverageDto();
			q.setCoverageCode(code);
			quoted.add(q);
			PolicyCoverageDto p = new PolicyCoverageDto();
			p.setCoverageCode(code);
			policy.add(p);
		}
		Collections.sort(quoted);
		Collections.sort(policy);
		// BZ ahead of A shows that the order is not alphabetical.
		String[] expected = { "BZ", "A", "D3", "M", "XX" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], quoted.get(i).getCoverageCode());
			assertEquals(expected[i], policy.get(i).getCoverageCode());
		}
	}
}
