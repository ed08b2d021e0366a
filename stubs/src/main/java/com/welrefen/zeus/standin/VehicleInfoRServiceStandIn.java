// Stands in for outside code: a local stand-in for the remote zeus vehicle-registry server.
package com.welrefen.zeus.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welrefen.zeus.api.VehicleInfoRService;
import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleBaseResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Answers from the registry file zeus-vehicle-registry.json on the classpath: per plate the
 * registered vehicle, and under "models" the models that fit it.
 */
public class VehicleInfoRServiceStandIn implements VehicleInfoRService {

	private final JSONArray registry;

	public VehicleInfoRServiceStandIn() {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("zeus-vehicle-registry.json")) {
			registry = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public VehicleBaseResDto queryVehicleBase(String licenseNo) {
		JSONObject entry = find(licenseNo, null);
		VehicleBaseResDto res = entry == null ? new VehicleBaseResDto() : entry.toJavaObject(VehicleBaseResDto.class);
		res.setErrCode(entry == null ? 1 : 0);
		res.setErrMsg(entry == null ? "未查询到车牌" + licenseNo + "的车辆信息" : "成功");
		return res;
	}

	/** The vehicle is found by its plate or its frame number. */
	@Override
	public QueryVehicleResDto queryVehicleInfo(QueryVehicleReqDto req) {
		JSONObject entry = find(req.getLicenseNo(), req.getFrameNo());
		QueryVehicleResDto res = new QueryVehicleResDto();
		res.setErrCode(entry == null ? 1 : 0);
		res.setErrMsg(entry == null ? "未查询到车型信息" : "成功");
		if (entry != null) {
			res.setVehicleList(entry.getJSONArray("models").toJavaList(VehicleDesInfoDto.class));
		}
		return res;
	}

	private JSONObject find(String licenseNo, String frameNo) {
		for (int i = 0; i < registry.size(); i++) {
			JSONObject entry = registry.getJSONObject(i);
			if (licenseNo != null && licenseNo.equals(entry.getString("licenseNo"))
					|| frameNo != null && frameNo.equals(entry.getString("frameNo"))) {
				return entry;
			}
		}
		return null;
	}
}
