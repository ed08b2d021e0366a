/*
 * Sends SMS texts by posting an SmsDto (recipient, content and SmsConfig's token) as JSON to
 * SmsConfig.SMS_URL with HttpUtil, and makes numeric check codes. Some senders go to a user's or
 * agent's number, others to fixed staff numbers from SmsConfig. Exceptions from posting are caught
 * and printed, never thrown. The two methods that return a String give the gateway's response, or
 * "" when posting fails or there is nothing to send.
 */
package com.welrefen.karma.util;

import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.HttpUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.karma.dto.SmsDto;
import com.welrefen.karma.service.constant.SmsConfig;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsUtil {
    private static final Logger log = LoggerFactory.getLogger(SmsUtil.class);
    
    /**
     * 保单提交 -- SAAS
     */
    public static final Integer SAAS = 0;
    /**
     * 保单提交 -- karma
     */
    public static final Integer karma = 1;
    
    /**
     * Sends the message text unchanged and only logs the gateway response.
     */
    public static void sendMessage(String phoneNum,String message) {
        
		String content = message;

		//发送短信
		SmsDto smsDto = new SmsDto();
		smsDto.setTelephone(phoneNum);
		smsDto.setContent(content);
		smsDto.setToken(SmsConfig.SMS_TOKEN);
		String url = SmsConfig.SMS_URL;
		try {
			String result = HttpUtil.doPost(url,JsonUtil.beanToJSON(smsDto));
			log.info("提现短信发送结果为:" + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Puts checkCode into a fixed registration text; the URL is logged before posting.
     */
    public static void sendCheckCode(String mobile, String checkCode) {
        
        String content = "【华信达】您好，您的验证码为：" + checkCode + " ，请尽快完成注册哦。(温馨提示：此验证码仅为注册车安通时使用，如非本人操作，请忽略短信，如有疑问，请致电010-12345678)" ;
        SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(mobile);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        log.info("url:"+url);
        
        try {
        	log.info("短信验证码发送结果为");
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("短信验证码发送结果为:"+result);
        } catch (Exception e) {
        	log.info(e.toString());
            e.printStackTrace();
        }
        
    }
    
    
    /**
     * The recipient is always the fixed SMS_TARGET_PHONE, not the user.
     */
    public static void sendMsgSubmitPolicy(Integer channel, String username, String licenseNo, String policyNo){
    	String targetPhone = SmsConfig.SMS_TARGET_PHONE;
    	if(CommonUtil.isEmpty(username)){
    		username = "";
    	}
    	String channelStr = "";
    	// 0 selects the Web端 label and 1 the 移动端 label; when neither branch matches, the label
    	// stays empty.
    	if(channel == SAAS){
    		channelStr = "Web端";
    	} else if(channel == karma){
    		channelStr = "移动端";
    	}
        String content = "【车安通】用户" + username + "已在" + channelStr + "提交投保单，车牌号" + licenseNo + "，系统投保单号" + policyNo +"。请迅速核实出单！";
        SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(targetPhone);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        try {
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("保单提交提醒发送结果为:"+result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 核保通过后发提醒短信给代理人尽快支付
     * @param nickname
     * @param mobile
     * @param policyNo
     */
    public static void sendUnpaidMsgToAgent(String nickname, String mobile, String policyNo){
    	// Only policyNo goes into the text, which is sent to the agent's own mobile.
    	String content = "【车安通】您在车安通操作的保单核保通过，系统投保单号" + policyNo + "。请尽快在移动端支付！" ;
    	SmsDto smsDto = new SmsDto();
    	smsDto.setTelephone(mobile);
    	smsDto.setContent(content);
    	smsDto.setToken(SmsConfig.SMS_TOKEN);
    	String url = SmsConfig.SMS_URL;
    	try {
    		String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
    		log.info("保单提交提醒发送结果为:"+result);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public static void sendWithdrawApply(String nickname){
    	// Sent to the separate withdrawal staff number, not SMS_TARGET_PHONE.
    	String targetPhone = SmsConfig.SMS_WITHDRAW_TARGET_PHONE;
    	if(CommonUtil.isEmpty(nickname)){
    		nickname = "";
    	}
        String content = "【车安通】嗨，你好啊，我是"+nickname+",来此申请余额提现。" ;
        SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(targetPhone);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        try {
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("提现申请发送结果为:"+result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void sendMsgPayPolicy(String nickname, String mobile, String policyNo){
    	String targetPhone = SmsConfig.SMS_TARGET_PHONE;
    	// A blank mobile is replaced with placeholder text so the message still reads in full.
    	if(CommonUtil.isEmpty(mobile)){
    		mobile = "(手机号)";
    	}
    	if(CommonUtil.isEmpty(nickname)){
    		nickname = "";
    	}
        // Nickname and mobile are joined with no separator, e.g. 张三13800000000.
        String content = "【车安通】用户" + nickname + mobile + "已支付保费，系统投保单号" + policyNo +"。请迅速核实出单！";
        SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(targetPhone);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        try {
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("保单支付成功提醒发送结果为:"+result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发成为代理人提醒短信
     * @param userName
     * @param mobile
     */
    public static String sendMsgToAgent(String userName, String mobile){
        // Returns the gateway response on success, or "" when posting throws.
        if(CommonUtil.isEmpty(mobile)){
            mobile = "(手机号)";
        }
        if(CommonUtil.isEmpty(userName)){
            userName = "";
        }
        String content = "【车安通】用户" + userName + "(" + mobile + ")已成功添加为代理人！" ;
        SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(mobile);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        try {
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("代理人添加成功:"+result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * 获取随机验证码
     * @param Length
     * @return
     */
    public static String getCheckCode(int Length) {
		//长度为9的字符串数组
		String[] beforeShuffle = new String[] { "2", "3", "4", "5", "6", "7",
				"8", "9", "1" };
		// Arrays.asList is backed by the array and has a fixed size, so the shuffle reorders
		// beforeShuffle in place.
		List<String> list = Arrays.asList(beforeShuffle);// 将数组转换为集合
		// SecureRandom makes the order hard to predict. The nine digits are 1 to 9 with no
		// repeats, so codes never contain 0 or a repeated digit.
		Collections.shuffle(list, new SecureRandom());// 打乱集合顺序
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.get(i));
		}
		String afterShuffle = sb.toString();// 转换为字符串
		// With a shuffle of 517293468, length 4 takes indexes 2 to 5, giving 7293, and length 6
		// takes indexes 3 to 8, giving 293468.
		if(Length == 4){
			String verificationCode = afterShuffle.substring(2, 6);// 截取四位字符串，作为验证码
			return verificationCode;
		} else if(Length == 6){
			String verificationCode = afterShuffle.substring(3, 9);// 截取六位字符串，作为验证码
			return verificationCode;
		}
		// Any length other than 4 or 6 gives an empty code.
		return ""; 
	}
    
    

    /**
     * 发送保单号短信提醒给代理人
     * @param mobile 代理人手机号
     * @param tciPolicyNo 交强险保单号
     * @param vciPolicyNo 商业险保单号
     * @return
     */
    public static String sendRakeBackInfoToAgent(String mobile, String tciPolicyNo, String vciPolicyNo){
		// The placeholder only keeps the text readable when no mobile is given.
		if(CommonUtil.isEmpty(mobile)){
			mobile = "(手机号)";
		}
    	String content = "【车安通】尊敬的用户，您的投保订单已生成，";
    	String suffix = "。欢迎再次使用。";
    	//保单号拼接
        if(CommonUtil.isNotEmpty(tciPolicyNo) && CommonUtil.isNotEmpty(vciPolicyNo)){
        	content += "交强险保单号为：" + tciPolicyNo + "，商业险保单号为：" + vciPolicyNo;
        } else if(CommonUtil.isNotEmpty(tciPolicyNo)){
        	content += "交强险保单号为：" + tciPolicyNo;
        } else if(CommonUtil.isNotEmpty(vciPolicyNo)){
        	content += "商业险保单号为：" + vciPolicyNo;
        } else {
			return "";
		}
		content += suffix;
		log.info("短信发送内容为：" + content);
		SmsDto smsDto = new SmsDto();
        smsDto.setTelephone(mobile);
        smsDto.setContent(content);
        smsDto.setToken(SmsConfig.SMS_TOKEN);
        String url = SmsConfig.SMS_URL;
        try {
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
            log.info("保单号发送成功:"+result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Builds and prints the policy-number text for sample numbers without posting anything.
     */
    public static void main(String[] args) {
    	String tciPolicyNo = "44";
    	String vciPolicyNo = "56566";
    	String content = "【车安通】尊敬的用户，您的投保订单已生成，";
    	String suffix = "。欢迎再次使用。";
    	if(CommonUtil.isNotEmpty(tciPolicyNo) && CommonUtil.isNotEmpty(vciPolicyNo)){
    		content += "交强险保单号为：" + tciPolicyNo + "，商业险保单号为：" + vciPolicyNo;
    	} else if(CommonUtil.isNotEmpty(tciPolicyNo)){
    		content += "交强险保单号为：" + tciPolicyNo;
    	} else if(CommonUtil.isNotEmpty(vciPolicyNo)){
    		content += "商业险保单号为：" + vciPolicyNo + ",";
    	} else {
    		content = "";
    	}
    	content += suffix;
    	System.out.println(content);
	}
    
}
