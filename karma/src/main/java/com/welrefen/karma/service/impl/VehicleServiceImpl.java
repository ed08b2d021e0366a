/*
 * Manages a user's stored vehicle records and looks vehicles up through the remote
 * VehicleInfoRService. Local reads and writes go through AtinVehicleMapper, and getBaseMapper
 * hands that same mapper to BaseServiceImpl so the inherited insert writes to it too. Remote
 * results are either returned as they are (vehicleQuery) or copied into a new AtinVehicle and
 * inserted for the user (findVehicleByRemoteService). For active-vehicle changes, every vehicle of
 * the user is cleared first and only then is one marked active, so the marked one ends up as the
 * user's only active vehicle.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.karma.mapper.AtinVehicleMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.VehicleService;
import com.welrefen.karma.service.common.ServiceUtil;
import com.welrefen.karma.service.constant.ChannelConstants;
import com.welrefen.zeus.api.VehicleInfoRService;
import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleBaseResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleServiceImpl extends BaseServiceImpl<AtinVehicle> implements
		VehicleService {

	@Autowired
	private AtinVehicleMapper vehicleMapper;

	@Autowired
	private VehicleInfoRService vehicleInfoRService;

	@Override
	public BaseMapper<AtinVehicle> getBaseMapper() {
		return vehicleMapper;
	}

	/**
	 * 车辆对象初始化
	 */
	private AtinVehicle cleanVehicle(AtinVehicle vehicle) {
		// Resets five descriptive fields in place and returns the same object. They become empty
		// strings, not null, so a selective update still writes them, which blanks the stored
		// values.
		vehicle.setRbcode("");
		vehicle.setVehicleTypeDesc("");
		vehicle.setPurchasePrice("");
		vehicle.setExhaustcapacity("");
		vehicle.setMarketDate("");
		return vehicle;
	}

	@Override
	public int update(AtinVehicle vehicle) {
		// Every update through this method stamps the modify time first, so callers such as
		// updateByUserInput and updateByVehicleDesInfoDto do not set it themselves.
		vehicle.setModifyTime(new Date());
		int num = vehicleMapper.updateByPrimaryKeySelective(vehicle);
		return num;
	}

	@Override
	public QueryVehicleResDto vehicleQuery(AtinVehicle vehicle) {
		QueryVehicleReqDto queryVehicleReqDto = new QueryVehicleReqDto();
		queryVehicleReqDto.setChannel(ChannelConstants.CHANNEL);
		BeanUtil.quickCopy(vehicle, queryVehicleReqDto);
		// The city code comes from the licence number and is set after the bean copy, so it
		// replaces any copied value; the fixed partner, insurer and origin values that follow win
		// in the same way.
		queryVehicleReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(vehicle.getLicenseNo()));
		queryVehicleReqDto.setPartner("zhlh");
		queryVehicleReqDto.setInsuCom("I00002");
		queryVehicleReqDto.setOrigin(ChannelConstants.CHANNEL);
		log.info("车辆查询请求参数:" + JsonUtil.beanToJSON(queryVehicleReqDto));
		QueryVehicleResDto queryVehicleResDto = vehicleInfoRService
				.queryVehicleInfo(queryVehicleReqDto);
		log.info("车辆查询返回结果:" + JsonUtil.beanToJSON(queryVehicleResDto));
		return queryVehicleResDto;
	}

	@Override
	public AtinVehicle getVehicleByUserIdAndLicenseNo(Integer userId,
			String licenseNo) {

		return vehicleMapper.getVehicleByUserIdAndLicenseNo(userId, licenseNo);
	}

	@Override
	public AtinVehicle updateByUserInput(AtinVehicle vehicle,Integer userId) {
		// The licence number only matches within this user's vehicles, so the same plate stored
		// under another user leads to a new insert.
		AtinVehicle licenseNoVehicleInfo = vehicleMapper.getVehicleByUserIdAndLicenseNo(userId,vehicle.getLicenseNo());
		if(licenseNoVehicleInfo != null){
			licenseNoVehicleInfo = cleanVehicle(licenseNoVehicleInfo);
			// Only these six identity fields are taken from the input. The other fields keep their
			// stored values, except the five that cleanVehicle blanked.
			licenseNoVehicleInfo.setFrameNo(vehicle.getFrameNo());
			licenseNoVehicleInfo.setEnrollDate(vehicle.getEnrollDate());
			licenseNoVehicleInfo.setBrandName(vehicle.getBrandName());
			licenseNoVehicleInfo.setEngineNo(vehicle.getEngineNo());
			licenseNoVehicleInfo.setOwner(vehicle.getOwner());
			licenseNoVehicleInfo.setOwnerCertNo(vehicle.getOwnerCertNo());
			update(licenseNoVehicleInfo);
			return licenseNoVehicleInfo;
		}else{
			// No match was found, so the input object itself is inserted with the user set on it
			// and then returned.
			vehicle.setUserId(userId);
			insert(vehicle);
			return vehicle;
		}
	}

	@Override
	public AtinVehicle updateByVehicleDesInfoDto(
			VehicleDesInfoDto vehicleDesInfoDto,AtinVehicle vehicle) {
		BeanUtil.quickCopy(vehicleDesInfoDto, vehicle);
		vehicle.setPurchasePrice(String.valueOf(vehicleDesInfoDto.getPurchasePrice()));
		// The DTO and the model spell this property with different capitalisation, so it is set by
		// hand after the copy.
		vehicle.setExhaustcapacity(vehicleDesInfoDto.getExhaustCapacity());
		update(vehicle);
		return vehicle;
	}

	@Override
	public AtinVehicle getActiveVehicleByUserId(Integer userId) {
		return vehicleMapper.getActiveVehicleByUserId(userId);
	}

	@Override
	public void setActiveVehicleById(Integer id, Integer userId) {
		vehicleMapper.setActiveVehicleById(id, userId);
	}

	@Override
	public AtinVehicle getVehicleByLicenseNo(String licenseNo) {
		return vehicleMapper.getVehicleByLicenseNo(licenseNo);
	}

	@Override
	public AtinVehicle getVehicleInfoByUserIdAndLicenseNo(Integer userId,
			String licenseNo) {
		return vehicleMapper.getVehicleByUserIdAndLicenseNo(userId, licenseNo);
	}

	@Override
	public AtinVehicle findVehicleByRemoteService(Integer userId,
			String licenseNo) {
		VehicleBaseResDto resDto = vehicleInfoRService.queryVehicleBase(licenseNo);
		// Only an error code of exactly 0 counts as success. A null response or a missing code
		// returns null and inserts nothing.
		if(resDto!=null&&resDto.getErrCode()!=null&&resDto.getErrCode().intValue()==0){
			AtinVehicle vehicle = new AtinVehicle();
			BeanUtil.quickCopy(resDto, vehicle);
			vehicle.setUserId(userId);
			insert(vehicle);
			return vehicle;
		}
		return null;
	}

	@Override
	public void updateUserVehicle(Integer userId, AtinVehicle vehicle) {
		vehicle.setIsActive(1);
		// Clearing the id makes the insert create a new row instead of reusing the id the caller
		// passed in.
		vehicle.setId(null);
		vehicle.setUserId(userId);
		// The new vehicle becomes the user's only active one.
		vehicleMapper.setNoActiveVehicleByUserId(userId);
		insert(vehicle);
	}

	@Override
	public void setUserActiveVehicle(AtinVehicle vehicle,Integer userId,String licenseNo,
			String frameNo, String engineNo, String brandName) {
		vehicle.setLicenseNo(licenseNo);
		vehicle.setFrameNo(frameNo);
		vehicle.setEngineNo(engineNo);
		vehicle.setBrandName(brandName);
		vehicle.setUserId(userId);
		vehicle.setIsActive(1);
		// The user's vehicles are deactivated first, then this record is saved and marked active
		// by its id, so the record needs an id that is not null.
		vehicleMapper.setNoActiveVehicleByUserId(userId);
		vehicleMapper.updateByPrimaryKeySelective(vehicle);
		vehicleMapper.setActiveVehicleByVehicleId(vehicle.getId());
	}
	
	
	
}
