/*
 * Bundles one record into four parts: a Base of summary strings, a list of BtnBean, a Detail with
 * components and an Info block, and a list of ProcessBean steps. Each part is reached through a
 * getter and setter on the outer object, and the nested classes follow the same pattern. Reading
 * the info content, for example, walks getDetail, then getInfo, then getContent. Every getter
 * returns the stored reference, so any level can be null and callers must check each step.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class WorkDataBean {

    /**
     * base, detail and the two lists all start null, and nothing here creates empty defaults.
     */
    private Base base;
    private List<BtnBean> btn;
    private Detail detail;
    /**
     * Steps are kept in list order, and nothing here sorts them by their time strings.
     */
    private List<ProcessBean> process;

    public Base getBase() {
        return base;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public List<BtnBean> getBtn() {
        return btn;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    /**
     * Keeps all its summary values, money and totalFee included, as strings, so no amount is
     * parsed or added in this class.
     */
    public static class Base {

        private String busiName;
        private String jobNo;
        private String submitName;
        private String submitDate;
        private String unitName;
        /**
         * A plain string, and no placeholder filling or other change is applied to it here.
         */
        private String payUrl;
        private String money;
        private String totalFee;

        public String getBusiName() {
            return busiName;
        }

        public void setBusiName(String busiName) {
            this.busiName = busiName;
        }

        public String getJobNo() {
            return jobNo;
        }

        public void setJobNo(String jobNo) {
            this.jobNo = jobNo;
        }

        public String getSubmitName() {
            return submitName;
        }

        public void setSubmitName(String submitName) {
            this.submitName = submitName;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }
    }

    /**
     * Pairs a components list of strings with one Info object. The two are set independently, so
     * either can be present without the other.
     */
    public static class Detail {

        private List<String> components;
        private Info info;

        public List<String> getComponents() {
            return components;
        }

        public void setComponents(List<String> components) {
            this.components = components;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        /**
         * Holds descriptive text fields, a picList, and voiceUrl and voiceTime. voiceTime is a
         * string, so its unit and format depend on whoever fills it.
         */
        public static class Info {

            private String content;
            private String faultType;
            private String timeStr;
            private String addr;
            /**
             * Text rather than a number, so ordering by level needs the caller to interpret it.
             */
            private String emergencyLevel;
            /**
             * Returned as the same list object the setter received, without a copy.
             */
            private List<String> picList;
            private String voiceUrl;
            private String voiceTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFaultType() {
                return faultType;
            }

            public void setFaultType(String faultType) {
                this.faultType = faultType;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getEmergencyLevel() {
                return emergencyLevel;
            }

            public void setEmergencyLevel(String emergencyLevel) {
                this.emergencyLevel = emergencyLevel;
            }

            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public String getVoiceTime() {
                return voiceTime;
            }

            public void setVoiceTime(String voiceTime) {
                this.voiceTime = voiceTime;
            }
        }
    }
}
