/*
 * Builds WeChat template messages for three account events (a paid order, a cashback credit and a
 * subordinate agent's order) and sends each through sendTemplate. Each notify method fills a
 * TemplateData addressed to an openId, with a template id from TempleteMessageConstants, a link
 * under WeiXinConfig's base URL and keyed items. It then returns the errcode from the send.
 * Amounts are passed in and shown divided by 100.
 */
package com.welrefen.karma.service.wechat;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.wechat.WeiXinConfig;
import com.welrefen.Tiny.wechat.helper.WeiXinMessageHelper;
import com.welrefen.Tiny.wechat.model.TemplateData;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageHelper {
    
    private static final Logger log = LoggerFactory.getLogger(MessageHelper.class);
    
    /**
     * cityCode must not be null, because equals is called on it further down.
     */
    public static int notifyPaySuccess(String toOpenId, String nickName, String insuerName, String applicantName,BigDecimal orderMoneySum, Integer orderId, String orderSn, String cityCode) {
        log.info("向" + toOpenId + "发送支付成功模板消息");
        String url = WeiXinConfig.getBaseUrl() + "order/orderDetail?orderId="+ orderId;
        // Rounding comes before dividing by 100, and the double is concatenated as it is, so 12345
        // shows as 123.45元 and 1000 as 10.0元.
        double money   =   orderMoneySum.   setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
        money = money/100;
        TemplateData templateData = new TemplateData(toOpenId, TempleteMessageConstants.MESSAGE_TEMPLETEID_PAY_SUCCESS);
        templateData.setUrl(url);
        // TemplateDataItem is an inner class, so it has to be created through this templateData
        // instance.
        TemplateData.TemplateDataItem data = templateData.new TemplateDataItem();
        // A null nickname would otherwise print as the word null in the greeting.
        if(CommonUtil.isEmpty(nickName)) {
        	nickName = "";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(new Date());
        data.addItem("first", "亲爱的"+nickName+",您有1笔车险订单支付成功!");
        data.addItem("keyword1", money+"元");  
        data.addItem("keyword2", insuerName+"车险");
        // The fallback is the nickname, already blanked above, so keyword3 is at worst an empty
        // string.
        if(CommonUtil.isEmpty(applicantName)) {
        	applicantName = nickName;
        }
        data.addItem("keyword3", applicantName);
        data.addItem("keyword4", date);
        data.addItem("keyword5", orderSn);
        if(!cityCode.equals("110000")) {
        	// 不是北京地区才需要实下发保单提示
        	data.addItem("remark", "小橙会在48小时内将保单送达，请认真核对保单信息!", "#173177");
        }
        templateData.setData(data);
        // Returns the errcode reported by WeChat, or -1 if sending throws.
        return sendTemplate(templateData);
    }
    
    /**
     * Links to the account page, and unlike notifyPaySuccess it carries no date item.
     */
    public static int notifyRakeBack(String toOpenId, String applicantName, BigDecimal amount) {
        log.info("向" + toOpenId + "发送返现模板消息");
        String url = WeiXinConfig.getBaseUrl() + "account/accountInfo";
        double money   =   amount.   setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
        TemplateData templateData = new TemplateData(toOpenId, TempleteMessageConstants.MESSAGE_TEMPLETEID_GET_RACKBACK);
        templateData.setUrl(url);
        TemplateData.TemplateDataItem data = templateData.new TemplateDataItem();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.addItem("first", "一大捆票子正在向您飞来，具体方位请看下面提示！");
        data.addItem("keyword1", applicantName+"保单已成功出单");  
        // The division happens here at concatenation, so 500 shows as 5.0元.
        data.addItem("keyword2", money/100+"元");
        data.addItem("keyword3", "小橙车险帐户");
        data.addItem("remark", "由于系统升级，暂时无法提现。如有需求请拨打010-12345678联系客服人员。", "#173177");
        templateData.setData(data);
        return sendTemplate(templateData);
    }
    
    public static int notifyParentRakeBack(String toOpenId, String applicantName, BigDecimal amount) {
        log.info("向" + toOpenId + "发送返现模板消息");
        String url = WeiXinConfig.getBaseUrl() + "account/accountInfo";
        // Dividing a BigDecimal by 100 always terminates, so divide without a rounding mode cannot
        // throw here; 12345 becomes 123.45 and 500 becomes 5.00, keeping two decimals.
        amount = amount.divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
        TemplateData templateData = new TemplateData(toOpenId, TempleteMessageConstants.MESSAGE_TEMPLETEID_CHILD_PAY_SUCCESS);
        templateData.setUrl(url);
        TemplateData.TemplateDataItem data = templateData.new TemplateDataItem();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        data.addItem("first", "一大捆票子正在向您飞来，具体方位请看下面提示！");
        data.addItem("keyword1", applicantName+"您的下级代理人已成功出单");
        data.addItem("keyword3", "蓝鲸车险帐户"); 
        data.addItem("keyword2", amount+"元");
        // keyword4 carries the current date and time when the message is built.
        data.addItem("keyword4", df.format(new Date())+"");
        data.addItem("remark", "已将提成发送到您的账户中，请查看！", "#173177");
        
        templateData.setData(data);
        return sendTemplate(templateData);
    }

    /**
     * Reads errcode from the response JSON. It stays -1 if the send throws or errcode is not an
     * Integer, and it is null when the key is absent.
     */
    public static Integer sendTemplate(TemplateData templateData) {
        Integer code = -1;
        try {
            JSONObject jsonObject = WeiXinMessageHelper.templateSend(templateData);
            code = (Integer) jsonObject.get("errcode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
    
    

    
}
