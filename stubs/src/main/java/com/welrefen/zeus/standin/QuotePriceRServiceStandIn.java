// Stands in for outside code: a local stand-in for the remote zeus quote server (the insurers' pricing).
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.QuotePriceRService;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.BeanUtils;

/**
 * Prices in fen. A coverage's benchmark premium is its amount times its rate (D3, D4: unit amount
 * times quantity times the rate); M is 15% of the benchmarks of the other coverages chosen with
 * a deductible waiver; the commercial premium is 85% of the benchmark. BZ is the compulsory
 * (tci) cover at a flat 950 yuan, with a 360 yuan travel tax; the others sum to the vci premium.
 * An unknown code comes back refused (isApprove 0, a reason) and the answer carries errCode 21002.
 */
public class QuotePriceRServiceStandIn implements QuotePriceRService {

	private static final Map<String, BigDecimal> RATES = new HashMap<String, BigDecimal>();
	private static final BigDecimal BZ_PREMIUM = new BigDecimal(95000);
	private static final int TRAVEL_TAX = 36000;
	private static final BigDecimal M_RATE = new BigDecimal("0.15");
	private static final BigDecimal VCI_DISCOUNT = new BigDecimal("0.85");
	private static final AtomicInteger SEQ = new AtomicInteger();

	static {
		String[] rates = { "A 0.015", "B 0.004", "G1 0.005", "D3 0.004", "D4 0.0026", "L 0.05",
				"F 0.002", "X1 0.001", "Z 0.0012", "Q5 0.001" };
		for (String rate : rates) {
			RATES.put(rate.split(" ")[0], new BigDecimal(rate.split(" ")[1]));
		}
	}

	@Override
	public QuotePriceResDto quotePrice(QuotePriceReqDto req) {
		QuotePriceResDto res = new QuotePriceResDto();
		res.setCoverageList(new ArrayList<CoverageDataDto>());
		if (req.getLicenseNo() == null || req.getLicenseNo().trim().isEmpty()) {
			return refuse(res, 21001, "车牌号不能为空");
		}
		if (req.getCoverageDataDtoList() == null || req.getCoverageDataDtoList().isEmpty()) {
			return refuse(res, 21003, "未选择险种");
		}
		int tci = 0, vci = 0, benchmark = 0, tax = 0;
		BigDecimal waived = BigDecimal.ZERO;
		List<CoverageDataDto> mList = new ArrayList<CoverageDataDto>();
		for (CoverageDataDto in : req.getCoverageDataDtoList()) {
			CoverageDataDto out = new CoverageDataDto();
			BeanUtils.copyProperties(in, out);
			res.getCoverageList().add(out);
			String code = in.getCoverageCode();
			if ("M".equals(code)) {
				mList.add(out);
				continue;
			}
			if ("BZ".equals(code)) {
				tax = TRAVEL_TAX;
				tci += price(out, BZ_PREMIUM, BigDecimal.ONE);
			} else if (RATES.containsKey(code)) {
				long amount = "D3".equals(code) || "D4".equals(code)
						? (long) zero(in.getUnitAmount()) * zero(in.getQuantity()) : zero(in.getAmount());
				BigDecimal base = RATES.get(code).multiply(new BigDecimal(amount));
				if (Integer.valueOf(1).equals(in.getIsDeductibleChoice())) {
					waived = waived.add(base);
				}
				vci += price(out, base, VCI_DISCOUNT);
			} else {
				out.setIsApprove(0);
				out.setReason("险种" + code + "不予承保;");
				res.setErrCode(21002);
				res.setErrMsg("部分险种不予承保");
				continue;
			}
			benchmark += out.getBenchmarkPremium();
		}
		for (CoverageDataDto m : mList) {
			vci += price(m, waived.multiply(M_RATE), VCI_DISCOUNT);
			benchmark += m.getBenchmarkPremium();
		}
		res.setTciPremium(tci);
		res.setVciPremium(vci);
		res.setSumTravelTax(tax);
		res.setPremium(tci + vci + tax);
		res.setBenchmarkPremium(benchmark);
		res.setQuoteNo("Q" + System.currentTimeMillis() + String.format("%03d", SEQ.incrementAndGet() % 1000));
		if (res.getErrCode() == null) {
			res.setErrCode(0);
			res.setErrMsg("成功");
		}
		return res;
	}

	/** Sets the coverage's benchmark and premium (benchmark times discount) and returns the premium. */
	private static int price(CoverageDataDto coverage, BigDecimal base, BigDecimal discount) {
		coverage.setBenchmarkPremium(base.setScale(0, RoundingMode.HALF_UP).intValue());
		coverage.setPremium(base.multiply(discount).setScale(0, RoundingMode.HALF_UP).intValue());
		coverage.setIsApprove(1);
		return coverage.getPremium();
	}

	private static QuotePriceResDto refuse(QuotePriceResDto res, int errCode, String errMsg) {
		res.setErrCode(errCode);
		res.setErrMsg(errMsg);
		return res;
	}

	private static int zero(Integer value) {
		return value == null ? 0 : value;
	}
}
