/*
 * Serves back-office screens for non-vehicle policies: two paged lists, a cancellation flow and a
 * push of order data to an external endpoint. The list methods choose one of eight mapper call
 * shapes by which of creation time, policy number and mobile are non-empty. They count by fetching
 * every matching row, then fetch one page and format dates on each row. insureRevoke calls
 * InsureCancelService, and for product 7 it keeps a primary and a wd policy status on the stored
 * policy so a later call can retry only the half that failed. policyPush loads the order and
 * policy, then wdPushOrderDetail posts signed XML, stores the result on the order and alerts by
 * SMS through sendMsgToInner on failure.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.alpaca.api.InsureCancelService;
import com.welrefen.alpaca.model.InsureCancelReqDto;
import com.welrefen.alpaca.model.InsureCancelResDto;
import com.welrefen.elephant.api.SendMsgService;
import com.welrefen.elephant.model.SendMsgReq;
import com.welrefen.karma.domain.model.AtinOrder;
import com.welrefen.karma.domain.model.NPolicy;
import com.welrefen.karma.domain.model.NPolicyRole;
import com.welrefen.karma.domain.model.NormalPolicyManage;
import com.welrefen.karma.dto.OrderPackageRequest;
import com.welrefen.karma.dto.ResponseInfo;
import com.welrefen.karma.mapper.AtinOrderMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.mapper.NPolicyMapper;
import com.welrefen.karma.mapper.NPolicyRoleMapper;
import com.welrefen.karma.mapper.NProductMapper;
import com.welrefen.karma.mapper.NResponsibilityMapper;
import com.welrefen.karma.mapper.NormalPolicyManageMapper;
import com.welrefen.karma.service.NormalPolicyManageService;
import com.welrefen.karma.service.common.ServiceUtil;
import com.welrefen.karma.service.common.XmlConverter;

import java.net.UnknownHostException;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 功能描述  
 * 非车保单管理管理相关的接口具体实现
 */
@Service
public class NormalPolicyManageServiceImpl extends BaseServiceImpl<NormalPolicyManage> implements
		NormalPolicyManageService {
	
	private static final Logger logger = LoggerFactory.getLogger(NormalPolicyManageServiceImpl.class);

	/**
	 * Backs both list queries, the parent-name lookup and every order status update made by
	 * insureRevoke.
	 */
	@Autowired
	NormalPolicyManageMapper normalPolicyManageMapper;
	
	/**
	 * Remote cancel service. insureRevoke sends one request per policy number, so a product 7
	 * order that has a wd policy can make two calls in one run.
	 */
	@Autowired
	private InsureCancelService insureCancelService;
	
	/**
	 * Reads a policy by its number and stores the primary and wd cancel status flags that decide
	 * which product 7 branch runs.
	 */
	@Autowired
	private NPolicyMapper nPolicyMapper;

	/**
	 * policyPush loads the order by id through this mapper, and wdPushOrderDetail reloads it by
	 * primary key and saves its push status.
	 */
	@Autowired
	private AtinOrderMapper atinOrderMapper;

	@Autowired
	private NProductMapper nProductMapper;

	/**
	 * Supplies the insured, whose fields fill the push request, and the applicant, whose name and
	 * mobile go into the failure SMS.
	 */
	@Autowired
	private NPolicyRoleMapper nPolicyRoleMapper;

	@Autowired
	private NResponsibilityMapper nResponsibilityMapper;

	/**
	 * Called only from sendMsgToInner.
	 */
	@Autowired
	private SendMsgService sndMsgService;

	/**
	 * Endpoint read from the wd.pushUrl property; each push opens a new POST to it.
	 */
	@Value("${wd.pushUrl}")
	private String wdPushUrl;
	
	@Override
	public BaseMapper<NormalPolicyManage> getBaseMapper() {
		return null;
	}
	
	/**
	 * Returns one page of policy rows. An empty creation time, policy number or mobile reaches the
	 * mapper as null rather than as an empty string, while orderStatus, wdpushStatus and sysDate
	 * always pass through unchanged. The eight branches below differ only in which of those three
	 * values become null.
	 */
	@Override
	public Page<NormalPolicyManage> getNormalPolicyQueryList(String createTime,
			String policyNo, String mobile, Integer orderStatus, Integer wdpushStatus, String sysDate,
			Integer pageNo, Integer pageSize) {
		logger.info("非车保单管理，投保时间为"+createTime+",保单号为"+policyNo+",手机号为"+mobile+",订单的状态为"+orderStatus+",推送的状态为"+wdpushStatus+",系统时间为"+sysDate);
		// The total is the size of the full match list that countRecord returns, not a count
		// query, so it stays 0 when that list is null or empty.
		Integer countRecord = 0;
		// pageNo and pageSize must be non-null; the offset arithmetic below unboxes them.
		Page<NormalPolicyManage> result = new Page<NormalPolicyManage>(pageNo, pageSize);
		List<NormalPolicyManage> list;
		// 投保生效时间不为空
		if(CommonUtil.isNotEmpty(createTime)){
			// 保单号不为空
			if(CommonUtil.isNotEmpty(policyNo)){
				// 手机号不为空 
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(createTime, policyNo, mobile, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					// The offset is (pageNo-1)*pageSize, so page 3 with a size of 10 skips 20 rows
					// and returns rows 21 to 30.
					list = normalPolicyManageMapper.selectNormalPolicyManageList(createTime, policyNo, mobile, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}// 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(createTime, policyNo, null, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(createTime, policyNo, null, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			} // 保单号为空
			else { 
				// 手机号不为空
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(createTime, null, mobile, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(createTime, null, mobile, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				} // 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(createTime, null, null, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(createTime, null, null, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			}
		} // 投保生效时间为空
		else{
			// 保单号不为空
			if(CommonUtil.isNotEmpty(policyNo)){
				// 手机号不为空 
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(null, policyNo, mobile, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(null, policyNo, mobile, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}// 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(null, policyNo, null, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(null, policyNo, null, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);	
				}
			} // 保单号为空
			else {  
				// 手机号不为空
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(null, null, mobile, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(null, null, mobile, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				} // 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRecord(null, null, null, orderStatus, wdpushStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectNormalPolicyManageList(null, null, null, orderStatus, wdpushStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			}
		}
		result.setPageNo(pageNo);
		result.setPageSize(pageSize);
		// Totals are filled in only when the fetched page has rows.
		if(CommonUtil.isNotEmpty(list)){
			result.setTotalRecord(countRecord);
			// Ceiling division: 23 records at 10 per page give 2 plus 1, so 3 pages, while 20
			// records give exactly 2.
			result.setTotalPage(countRecord % pageSize == 0 ? 
					countRecord/ pageSize : countRecord/pageSize + 1);
			// 时间转换
			for(NormalPolicyManage normal : list){
				String createtime = DateUtil.formatDate(normal.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
				normal.setCreatetime(createtime);
				String startdate = DateUtil.formatDate(normal.getStartDate(), "yyyy-MM-dd HH:mm:ss");
				normal.setStartdate(startdate);
				String end = DateUtil.formatDate(normal.getEndDate(), "yyyy-MM-dd");
				// Only the date part of the stored end is kept and the time is forced to 23:59:59,
				// so the end shows as the last second of its day whatever time was stored.
				Date endDate = DateUtil.parseDate(end + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
				String enddate = DateUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
				normal.setEnddate(enddate);
				// One extra query per row, keyed by the row's user id as a string; its result is
				// shown as the parent name.
				String nickname = normalPolicyManageMapper.getParentList(normal.getUserId().toString());
				normal.setParentName(nickname);
			}
			result.setResults(list);
		}else{
			// An empty page yields zero totals and null results, not an empty list.
			result.setTotalRecord(0L);
			result.setTotalPage(0);
			result.setResults(null);
		}
		return result;
	}
	
	
	/**
	 * Cancels a policy and, on success, sets the order to orderStatus. It returns true only when a
	 * remote cancel in this call returned errCode 0 and the order update returned true. A null
	 * productId skips all work and returns false. Product 7 follows the two-policy path with
	 * stored status flags; every other product sends one cancel that carries the full order
	 * details.
	 */
	@Override
	public boolean insureRevoke(Integer orderStatus, Integer orderId, String policyNo, String wdpolicyNo, String provider, Integer productId, String orderSN,  String productCode,
								String startDate, String productName, String orderCode, String orderExt, String salesCode) {
		logger.info("非车保单撤单,产品的id为"+productId+",订单状态为"+orderStatus+",订单ID为"+orderId+",保单号为"+policyNo+",微医服务保单号为"+wdpolicyNo+",服务提供方代码为"+provider+",订单号为"+orderSN+",产品代码为"+productCode+",产品名称为“"+productName+"”,保单生效时间为"+startDate+",订单编号为"+orderCode+",订单附加信息为"+orderExt+"销售代码为"+salesCode+"。");
		boolean revoke = false;
		try{
			if(productId != null){
				// 组装请求实体
				InsureCancelReqDto insureCancelApolloReqDto = new InsureCancelReqDto();
				// 产品7单独处理，不传生效日期
				if (productId == 7) {
					if(policyNo != null){
						NPolicy nPolicy = new NPolicy();
						// The lookup replaces the empty NPolicy. The statuses it holds are those
						// from before this call, and every later read of getWdPolicyNoStatus below
						// still sees that old value.
						nPolicy = nPolicyMapper.selectNPolicyByPolicyNo(policyNo);
						// Status rule for product 7: the primary cancel runs only when the pair
						// (policy status, wd policy status) is (0,0), (2,0), (2,1), (2,2) or (2, empty).
						// This code writes 1 after a successful cancel and 2 after a failed one.
						// With the wd policy already cancelled (2,1), only the primary is retried.
						// Any pair not matched here or in the else-if below does nothing and
						// returns false. A null nPolicy or a null status throws, and the outer
						// catch turns that into false.
						if((nPolicy.getPolicyNoStatus().equals("0") && nPolicy.getWdPolicyNoStatus().equals("0"))  || (nPolicy.getPolicyNoStatus().equals("2") && nPolicy.getWdPolicyNoStatus().equals("0")) 
							|| (nPolicy.getPolicyNoStatus().equals("2") && nPolicy.getWdPolicyNoStatus().equals("2")) || (nPolicy.getPolicyNoStatus().equals("2") && nPolicy.getWdPolicyNoStatus().equals(""))
							|| (nPolicy.getPolicyNoStatus().equals("2") && nPolicy.getWdPolicyNoStatus().equals("1"))){
							insureCancelApolloReqDto.setPolicyNo(policyNo);
							insureCancelApolloReqDto.setProvider(provider);
							InsureCancelResDto insureCancelResDto = insureCancelService.insureCancel(insureCancelApolloReqDto);
							if(insureCancelResDto.getErrCode() == 0){
								logger.info("订单号"+ policyNo + "撤单成功！");
								String policyNoStatus = "1";
								// The primary status goes in the first argument and the second is
								// left null; the wd updates below use the reverse layout.
								nPolicyMapper.updateNPolicyStatus(policyNoStatus,null,policyNo);
								// 如果微医服务保单号存在，等微医的撤单成功后再改状态
								if(wdpolicyNo == null || wdpolicyNo.equals("") || nPolicy.getWdPolicyNoStatus().equals("1")){
									boolean updateStatus = normalPolicyManageMapper.updateOrderStatus(orderStatus,orderId,policyNo);
									if(updateStatus){
										revoke = true;
										logger.info("撤单成功！数据库修改成功！");
									}else{
										logger.info("撤单成功！数据库修改失败！");
									}
								}								
							}else{
								logger.info("订单号"+ policyNo + "撤单失败！");
								String policyNoStatus = "2";
								// A failed primary cancel is recorded as 2, which makes the next
								// call enter this branch again.
								nPolicyMapper.updateNPolicyStatus(policyNoStatus,null,policyNo);
							}
							// 如果微医服务保单号存在，调取微医撤单请求
							if(wdpolicyNo != null && !wdpolicyNo.equals("") && !nPolicy.getWdPolicyNoStatus().equals("1")){
								InsureCancelReqDto wdInsureCancelApolloReqDto = new InsureCancelReqDto();
								wdInsureCancelApolloReqDto.setPolicyNo(wdpolicyNo);
								wdInsureCancelApolloReqDto.setProvider(provider);
								InsureCancelResDto wdInsureCancelResDto = insureCancelService.insureCancel(wdInsureCancelApolloReqDto);
								if(wdInsureCancelResDto.getErrCode() == 0){
									logger.info("微医服务订单号"+ wdpolicyNo + "撤单成功！");
									String wdPolicyNoStatus = "1";
									nPolicyMapper.updateNPolicyStatus(null,wdPolicyNoStatus,policyNo);
								}else{
									logger.info("微医服务订单号"+ wdpolicyNo + "撤单失败！");
									String wdPolicyNoStatus = "2";
									nPolicyMapper.updateNPolicyStatus(null,wdPolicyNoStatus,policyNo);
								}
								// In this branch the order changes only when both cancels
								// succeeded within this same call.
								if(insureCancelResDto.getErrCode() == 0 && wdInsureCancelResDto.getErrCode() == 0){
									boolean updateStatusS = normalPolicyManageMapper.updateOrderStatus(orderStatus,orderId,policyNo);
									if(updateStatusS){
										revoke = true;
										logger.info("全部撤单成功！数据库修改成功！");
									}else{
										logger.info("全部撤单成功！数据库修改失败！");
									}
								}							
							}
						}
						else if ((nPolicy.getPolicyNoStatus().equals("1") && nPolicy.getWdPolicyNoStatus().equals("2")) || (nPolicy.getPolicyNoStatus().equals("1") && nPolicy.getWdPolicyNoStatus().equals("0"))){
							InsureCancelReqDto wdInsureCancelApolloReqDtoT = new InsureCancelReqDto();
							wdInsureCancelApolloReqDtoT.setPolicyNo(wdpolicyNo);
							wdInsureCancelApolloReqDtoT.setProvider(provider);
							InsureCancelResDto wdInsureCancelResDto = insureCancelService.insureCancel(wdInsureCancelApolloReqDtoT);
							if(wdInsureCancelResDto.getErrCode() == 0){
								logger.info("微医服务订单号"+ wdpolicyNo + "撤单成功！");
								String wdPolicyNoStatus = "1";
								nPolicyMapper.updateNPolicyStatus(null,wdPolicyNoStatus,policyNo);
								boolean updateStatusEs = normalPolicyManageMapper.updateOrderStatus(orderStatus,orderId,policyNo);
								if(updateStatusEs){
									revoke = true;
									logger.info("全部撤单成功！数据库修改成功！");
								}else{
									logger.info("全部撤单成功！数据库修改失败！");
								}
							}else{
								logger.info("微医服务订单号"+ wdpolicyNo + "撤单失败！");
								String wdPolicyNoStatus = "2";
								nPolicyMapper.updateNPolicyStatus(null,wdPolicyNoStatus,policyNo);
							}
						}
					}
					// revoke is true here only when one of the order updates above returned true.
					if(revoke){
						logger.info("订单号"+orderId + "保单号" + policyNo + "微医服务保单号" +wdpolicyNo +",撤单成功！");
					}
				}else {				
					// Single cancel for every product other than 7. No status flags are read or
					// written, and a failed cancel leaves the order as it was.
					insureCancelApolloReqDto.setPolicyNo(policyNo);	
					insureCancelApolloReqDto.setReasons("客户退保");
					insureCancelApolloReqDto.setProvider(provider);
					insureCancelApolloReqDto.setOrderId(orderSN);
					// Provider I00038 sends salesCode as its product code, and every other
					// provider sends productCode. A null provider throws here, and the catch makes
					// the method return false.
					if(provider.equals("I00038")){
						insureCancelApolloReqDto.setProductCode(salesCode);
					}else{
						insureCancelApolloReqDto.setProductCode(productCode);
					}
					insureCancelApolloReqDto.setEffectDate(startDate);
					insureCancelApolloReqDto.setProductName(productName);
					insureCancelApolloReqDto.setOrderCode(orderCode);
					insureCancelApolloReqDto.setOrderExt(orderExt);	
					InsureCancelResDto insureCancelResDto = insureCancelService.insureCancel(insureCancelApolloReqDto);
					//退保成功
					if(insureCancelResDto.getErrCode() == 0){
						logger.info("保单号"+ policyNo +",撤单成功！");
						boolean updateStatus = normalPolicyManageMapper.updateOrderStatus(orderStatus,orderId,policyNo);
						if(updateStatus){
							revoke = true;
							logger.info("撤单成功！数据库修改成功！");
						}else{
							logger.info("撤单成功！数据库修改失败！");
						}
					}else {
						logger.info("保单号"+ policyNo +",撤单失败！");
					}
					if(revoke){
						logger.info("订单号"+orderId + "保单号" + policyNo +",撤单成功！");
					}
				}
				
			}
		}catch (Exception e) {
			// Exceptions from the mappers or the remote service end here, and the method returns
			// revoke as it stood. Status flags written before the exception stay stored, so the
			// next call branches on them.
			logger.info("订单号"+orderId + "保单号" + policyNo +",撤单失败！");
			logger.info("撤单异常,错误信息为"+e.getMessage());
			e.printStackTrace();
		}
		return revoke;
	}


	/**
	 * Same branching, paging, totals and row formatting as getNormalPolicyQueryList, but through
	 * the revoke mapper queries and with no push status filter.
	 */
	@Override
	public Page<NormalPolicyManage> getRevokeNormalPolicyQueryList(String createTime, String policyNo, String mobile, Integer orderStatus, String sysDate, Integer pageNo,
			Integer pageSize) {
		logger.info("非车保单管理，投保时间为"+createTime+",保单号为"+policyNo+",手机号为"+mobile+",订单的状态为"+orderStatus+",系统时间为"+sysDate);
		Integer countRecord = 0;
		Page<NormalPolicyManage> result = new Page<NormalPolicyManage>(pageNo, pageSize);
		List<NormalPolicyManage> list;
		// 投保生效时间不为空
		if(CommonUtil.isNotEmpty(createTime)){
			// 保单号不为空
			if(CommonUtil.isNotEmpty(policyNo)){
				// 手机号不为空 
				if(CommonUtil.isNotEmpty(mobile)){
					// countRevokeRecord returns the whole match list, and only its size is used as
					// the total.
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(createTime, policyNo, mobile, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					// Offset again (pageNo-1)*pageSize: page 2 at 15 per page skips 15 rows.
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(createTime, policyNo, mobile, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}// 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(createTime, policyNo, null, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(createTime, policyNo, null, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			} // 保单号为空
			else { 
				// 手机号不为空
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(createTime, null, mobile, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(createTime, null, mobile, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				} // 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(createTime, null, null, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(createTime, null, null, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			}
		} // 投保生效时间为空
		else{
			// 保单号不为空
			if(CommonUtil.isNotEmpty(policyNo)){
				// 手机号不为空 
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(null, policyNo, mobile, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(null, policyNo, mobile, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}// 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(null, policyNo, null, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(null, policyNo, null, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);	
				}
			} // 保单号为空
			else {  
				// 手机号不为空
				if(CommonUtil.isNotEmpty(mobile)){
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(null, null, mobile, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(null, null, mobile, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				} // 手机号为空
				else { 
					List<NormalPolicyManage> record = normalPolicyManageMapper.countRevokeRecord(null, null, null, orderStatus,sysDate);
					if(CommonUtil.isNotEmpty(record)){
						countRecord = record.size();
					}
					list = normalPolicyManageMapper.selectRevokeNormalPolicyManageList(null, null, null, orderStatus,sysDate, (pageNo-1)*pageSize, pageSize);
				}
			}
		}
		result.setPageNo(pageNo);
		result.setPageSize(pageSize);
		if(CommonUtil.isNotEmpty(list)){
			result.setTotalRecord(countRecord);
			// 31 records at 15 per page give 2 plus 1, so 3 pages.
			result.setTotalPage(countRecord % pageSize == 0 ? 
					countRecord/ pageSize : countRecord/pageSize + 1);
		
			// 时间转换
			for(NormalPolicyManage normal : list){
				String createtime = DateUtil.formatDate(normal.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
				normal.setCreatetime(createtime);
				String startdate = DateUtil.formatDate(normal.getStartDate(), "yyyy-MM-dd HH:mm:ss");
				normal.setStartdate(startdate);
				String end = DateUtil.formatDate(normal.getEndDate(), "yyyy-MM-dd");
				// The end date is again widened to 23:59:59 of its day before display.
				Date endDate = DateUtil.parseDate(end + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
				String enddate = DateUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss");
				normal.setEnddate(enddate);
				// Parent name comes from a per-row query on the user id, as in the other list.
				String nickname = normalPolicyManageMapper.getParentList(normal.getUserId().toString());
				normal.setParentName(nickname);
			}
			result.setResults(list);
		}else{
			result.setTotalRecord(0L);
			result.setTotalPage(0);
			result.setResults(null);
		}		
		return result;
	}
	
	/**
	 * Pushes one order's data to the external endpoint and returns true only when
	 * wdPushOrderDetail reports success; any exception gives false.
	 */
	@Override
	public boolean policyPush(Integer wdPushStatus, Integer orderId,String policyNo, String wdpolicyNo, String provider) {
		logger.info("进入微医健康保推送保单信息流程！");
		logger.info("微医健康保推送保单信息，推送的状态"+wdPushStatus+",订单号为"+orderId+"，保单号为"+policyNo+"，微医服务保单号为"+wdpolicyNo+"，服务提供方代码"+provider+"!");
		boolean push = false;
		// These placeholders stay in place when orderId or policyNo is null, so the null check
		// below catches only a lookup that returned null.
		AtinOrder atinOrder = new AtinOrder();
		NPolicy nPolicy = new NPolicy();
		try{
			if(orderId!=null){
				atinOrder = atinOrderMapper.selectAtinOrderById(orderId);
			}else{
				logger.info("订单id为空！");
			}
			if(policyNo!=null){
				nPolicy = nPolicyMapper.selectNPolicyByPolicyNo(policyNo);
			}else{
				logger.info("保单号为空！");
			}
			if(atinOrder != null && nPolicy != null){
				logger.info("查询出来的订单号为：" + atinOrder.getId() + ",用户id:" + atinOrder.getUserId());
				logger.info("开始向微医推送服务：");
				// 开始推送
				push = wdPushOrderDetail(atinOrder.getId(),atinOrder.getUserId().toString(),nPolicy);
				logger.info("向微医推送服务结束!");
			}else{
				logger.info("所查询的订单或保单信息为空！");	
			}
		}catch (Exception e) {
			logger.info("订单号"+orderId + "，保单号" + policyNo +"，微医服务保单号" +wdpolicyNo +",推送失败！");
			logger.info("推送异常,错误信息为"+e.getMessage());
			e.printStackTrace();
		}
		logger.info("通过微医健康保推送保单信息流程！");
		return push;
	}
	
	/**
	 *  微医接口推送方法
	 *  orderId : 订单id
	 */
	public boolean wdPushOrderDetail(Integer orderId, String userId,NPolicy nPolicy) throws UnknownHostException {
		// Reloads the order, finds the applicant and insured of its policy, posts the insured as
		// signed XML and records the outcome on the order. The three lookups run outside the try,
		// so their failures reach the caller. The result is true only for HTTP 200 with
		// responseCode 0.
		boolean push = false;
		// 获取订单信息
		AtinOrder order = atinOrderMapper.selectByPrimaryKey(orderId);
		NPolicyRole applicant = nPolicyRoleMapper
				.findApplicantByPolicyId(order.getnPolicyId());
		NPolicyRole insured = nPolicyRoleMapper
				.findInsuredByPolicyId(order.getnPolicyId());
	
		try {
			OrderPackageRequest orderPackageRequest = new OrderPackageRequest();
			// The setters after the copy fix idCard, package code, package name, effect time and
			// action type regardless of what the copy filled in.
			BeanUtil.quickCopy(insured, orderPackageRequest);
			orderPackageRequest.setIdCard(insured.getCertNo());
			orderPackageRequest.setPackageCode("PD344");
			orderPackageRequest.setPartnerPackageName("个人");
			// Effect time is the current moment as a fourteen-digit yyyyMMddHHmmss string.
			orderPackageRequest.setEffectTime(DateUtil.getNow("yyyyMMddHHmmss"));
			orderPackageRequest.setActionType("1");
			String body = XmlConverter.toXML(orderPackageRequest,
					OrderPackageRequest.class);

			logger.info("向微医医务室推送数据为" + body);
			// 微医服务URL
			RequestEntity entity = new StringRequestEntity(body, "text/xml",
					"utf-8");
			PostMethod post = new PostMethod(wdPushUrl);
			
			post.setRequestEntity(entity);
			post.getParams().setContentCharset("UTF-8");

			// 请求头签名
			ServiceUtil.signHeader(post);

			// The header is signed before sending. A new HttpClient is made per push, and
			// executeMethod returns the HTTP status code.
			HttpClient httpclient = new HttpClient();
			int result = httpclient.executeMethod(post);

			logger.info("返回状态为：" + result);

			// Only status 200 parses the reply and saves the order. Any other status returns false
			// with no order update and no SMS.
			if (result == 200) {
				logger.info("微医返回结果为："
						+ post.getResponseBodyAsString());
				ResponseInfo responseInfo = ServiceUtil.unmarshall(
						ResponseInfo.class, post.getResponseBodyAsString(),
						"UTF-8");
				logger.info("向微医推送服务返回结果为：" + JsonUtil.beanToJSON(responseInfo));
				if (responseInfo.getResponseCode() == 0) {// 成功请求
					logger.info("推送成功");
					// Push status 1 marks success and 0 failure; updateByPrimaryKeySelective below
					// saves the change in both cases.
					order.setWdPushStatus(1);
					push = true;
				} else {
					logger.info("推送失败，原因为:" + responseInfo.getErrorsInfo());
					order.setWdPushStatus(0);
					// 发送短信至内部，投保人姓名
					this.sendMsgToInner("向微医推送服务",
							applicant.getName(),
							applicant.getMobile(),
							"推送服务失败");
				}
				logger.info("此时订单为："+JsonUtil.beanToJSON(order));
				atinOrderMapper.updateByPrimaryKeySelective(order);
			}
		} catch (Exception e) {
			// Network, signing, XML or parse failures end here. An SMS with a different reason
			// text goes out and push is returned as it stood.
			logger.info("调用微医集团服务失败，原因是：" + e.getMessage());
			// 发送短信至内部
			this.sendMsgToInner("向微医推送服务",
					applicant.getName(),
					applicant.getMobile(),
					"推送服务请求失败");
		e.printStackTrace();
		}
		return push;
	}
	
	/**
	 * 发送短信
	 * 
	 * @throws UnknownHostException
	 */
	public void sendMsgToInner(String methodName, String applicantName,
			String mobile, String errMsg) throws UnknownHostException {
		// Builds one alert from the method name, the current time, the applicant's name and mobile
		// and the reason, and sends it once to a fixed comma-separated list of internal recipients
		// with fixed channel and type values.
		SendMsgReq sendMsgReq = new SendMsgReq();
		// 短信通知内部人员
		String content = "【投保异常】" + methodName + ","
				+ DateUtil.getNow("yyyy-MM-dd HH:mm:ss") + "；投保人姓名："
				+ applicantName + "；手机号：" + mobile
				+ "；成功付款，出单失败！ 出单失败原因：" + errMsg;
		// 接收短信的内部手机号
		String phone = "13800000001,13800000002,13800000003";
		sendMsgReq.setChannel("Soraka");
		sendMsgReq.setContent(content);
		sendMsgReq.setPhone(phone);
		sendMsgReq.setType("QF");

		logger.info("sendMsgReq==>" + JsonUtil.beanToJSON(sendMsgReq));
		logger.info("phone=" + phone);
		// The service's reply is only logged; nothing here checks it or reports a failed send to
		// the caller.
		String returnMsg = sndMsgService.SendMsg(sendMsgReq);
		logger.info("永安==="+returnMsg);
	}
}
