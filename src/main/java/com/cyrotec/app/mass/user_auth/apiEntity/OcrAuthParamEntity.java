package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * A placed liveness-verification order: the payment account, the person, where the result is
 * reported, and the signed parameters of the liveness service in ext.
 */
public class OcrAuthParamEntity implements Serializable {
    private String pay_no;
    private String notify_url;
    private String id_no;
    private String real_name;
    private Ext ext;

    public String getPay_no() {
        return pay_no;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getId_no() {
        return id_no;
    }

    public String getReal_name() {
        return real_name;
    }

    public Ext getExt() {
        return ext;
    }

    public static class Ext implements Serializable {
        private String auth_key;
        private String safe_mode;
        private String sign;
        private String sign_time;

        public String getAuth_key() {
            return auth_key;
        }

        public String getSafe_mode() {
            return safe_mode;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_time() {
            return sign_time;
        }
    }
}
