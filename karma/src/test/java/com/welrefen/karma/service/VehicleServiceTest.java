/*
 * Tests VehicleService and VehicleRolesService on the test database. The first test saves vehicles
 * for one user, then checks the update-by-plate rule and the switching of the active vehicle. The
 * second test reads vehicle data through the service's query and remote-lookup methods for fixed
 * plates. The last test checks insert, update and lookup of vehicle role rows. Every test creates
 * its own user and keys vehicles by that user id and the plate.
 */
package com.welrefen.karma.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.karma.domain.model.AtinVehicleRoles;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class VehicleServiceTest extends ContextTestBase {

	@Autowired
	private VehicleService vehicleService;
	@Autowired
	private VehicleRolesService vehicleRolesService;

	private int user() {
		return insert("INSERT INTO atin_user (username) VALUES ('v')");
	}

	/**
	 * Only the plate and frame number are set, and every other field stays unset.
	 */
	private AtinVehicle vehicle(String licenseNo, String frameNo) {
		AtinVehicle vehicle = new AtinVehicle();
		vehicle.setLicenseNo(licenseNo);
		vehicle.setFrameNo(frameNo);
		return vehicle;
	}

	@Test
	public void saveFindAndActivate() {
		// Clears this plate from earlier runs, so the lookup by plate alone finds a single
		// vehicle.
		sql("DELETE FROM atin_vehicle WHERE license_no = '沪C1'");
		int u = user();
		AtinVehicle a = vehicleService.updateByUserInput(vehicle("沪C1", "F1"), u);
		a.setRbcode("R1");
		vehicleService.update(a);
		AtinVehicle b = vehicleService.updateByUserInput(vehicle("沪C1", "F2"), u);
		// A second input with the same plate for the same user updates the existing row instead of
		// adding one.
		assertEquals(a.getId(), b.getId());
		AtinVehicle got = vehicleService.getVehicleByUserIdAndLicenseNo(u, "沪C1");
		assertEquals("F2", got.getFrameNo());
		// Re-entering the vehicle overwrites rbcode "R1" with an empty string, takes the new frame
		// number and sets the modify time.
		assertEquals("", got.getRbcode());
		assertNotNull(got.getModifyTime());
		assertEquals(a.getId(), vehicleService.getVehicleByLicenseNo("沪C1").getId());
		assertNull(vehicleService.getVehicleInfoByUserIdAndLicenseNo(u, "沪C2"));

		AtinVehicle c = vehicle("沪C2", "F3");
		// Saves a new vehicle, sets its id on c and makes it the user's active vehicle.
		vehicleService.updateUserVehicle(u, c);
		assertEquals(c.getId(), vehicleService.getActiveVehicleByUserId(u).getId());
		vehicleService.setActiveVehicleById(a.getId(), u);
		assertEquals(a.getId(), vehicleService.getActiveVehicleByUserId(u).getId());
		vehicleService.updateUserVehicle(u, vehicle("沪C3", "F5"));
		// After a third vehicle is added, is_active sums to 1, so exactly one vehicle stays
		// active.
		assertEquals(1, num("SELECT SUM(is_active) FROM atin_vehicle WHERE user_id = " + u));
		// Updates c's frame number to F4 and makes c active again, still with only one active
		// vehicle.
		vehicleService.setUserActiveVehicle(c, u, "沪C2", "F4", "E4", "B4");
		assertEquals(1, num("SELECT SUM(is_active) FROM atin_vehicle WHERE user_id = " + u));
		assertEquals("F4", vehicleService.getActiveVehicleByUserId(u).getFrameNo());

		VehicleDesInfoDto model = new VehicleDesInfoDto();
		model.setRbcode("R9");
		model.setPurchasePrice(new BigDecimal("99800"));
		vehicleService.updateByVehicleDesInfoDto(model, c);
		// The purchase price given as 99800 is read back as the string "99800".
		assertEquals("99800", vehicleService.getByID(c.getId()).getPurchasePrice());
	}

	@Test
	public void registry() {
		int u = user();
		// A query by plate with no frame number is expected to report two vehicles.
		assertEquals(2, vehicleService.vehicleQuery(vehicle("京A12345", null)).getVehicleList().size());
		vehicleService.findVehicleByRemoteService(u, "粤B67890");
		// The remote lookup stores its result under the user, so the frame number can be read back
		// by plate.
		assertEquals("LFV2A21K7H4012345", vehicleService.getVehicleByUserIdAndLicenseNo(u, "粤B67890").getFrameNo());
		// A plate the lookup does not know gives null.
		assertNull(vehicleService.findVehicleByRemoteService(u, "京X00000"));
	}

	@Test
	public void vehicleRoles() {
		int u = user();
		AtinVehicleRoles roles = new AtinVehicleRoles();
		roles.setUserId(u);
		roles.setLicenseNo("京A12345");
		roles.setOwnerName("张三");
		vehicleRolesService.insert(roles);
		roles.setOwnerName("李四");
		vehicleRolesService.update(roles);
		// The lookup returns the updated owner name, and a plate with no row gives null.
		assertEquals("李四", vehicleRolesService.selectByUserIdAndLicenseNo(u, "京A12345").getOwnerName());
		assertNull(vehicleRolesService.selectByUserIdAndLicenseNo(u, "粤B67890"));
	}
}
