/*
 * Parsed form of a JSON message sent from web content back to the client. getBeanFromJsonStr turns
 * the raw string into this bean through JsonUtil; result, msg and type stay strings, while data
 * maps to the nested bean holding an answer.
 */
package com.dravadex.norbedex.view.bean;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

/**
 * 客户端web通讯回调
 */
public class WebCallBackBean {
    static String YDHXSTRING = "Example Co.";

    /*
    "result":"success/no",//成功 success,no,
    "msg":"json字符串",
    "type":"获取当前答案/随堂测试信息/已有答案/AAABB",
    "data":"json字符串"
     */

    String result;
    String msg;
    String type;
    WebCallBackDataBean data;

    public static WebCallBackBean getBeanFromJsonStr(String webCallBackJsonMsg) {
        // Empty input returns null without calling JsonUtil, so callers must null-check the result
        // before reading any field.
        if (CheckUtil.isEmpty(webCallBackJsonMsg)) {
            return null;
        }
        WebCallBackBean jsCallBackBean = JsonUtil.json2Bean(webCallBackJsonMsg, WebCallBackBean.class);
        return jsCallBackBean;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public WebCallBackDataBean getData() {
        return data;
    }

    public void setData(WebCallBackDataBean data) {
        this.data = data;
    }

    public class WebCallBackDataBean {
        String answer;

        public String getAnswer() {
            // Trims on read and writes the trimmed value back into the field, so later reads see
            // the trimmed text; only values CheckUtil.isNotEmpty accepts are trimmed, and others
            // are returned untouched.
            if (CheckUtil.isNotEmpty(answer)) {
                answer = answer.trim();
            }
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
