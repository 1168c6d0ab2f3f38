package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * vip/vipArea: how members are made (config), the member levels with the terms each can be bought
 * for, and the caller's own membership (isVip 1 with the level held in memberId).
 */
public class VipAreabBean {
    private CompanyMemberConfig config;
    private List<CompanyMemberLevelAndLevelDetial> levels;
    private int isVip;
    private int memberId;

    public CompanyMemberConfig getConfig() {
        return config;
    }

    public List<CompanyMemberLevelAndLevelDetial> getLevels() {
        return levels;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getMemberId() {
        return memberId;
    }

    /** becomeMember 1: levels are reached by spending, not bought. */
    public static class CompanyMemberConfig {
        private int becomeMember;

        public int getBecomeMember() {
            return becomeMember;
        }
    }

    /** A member level; openWay 1 is opened only by the school's staff. */
    public static class CompanyMemberLevelAndLevelDetial {
        private int id;
        private String vipName;
        private String ico;
        private double discount;
        private int openWay;
        private int consumption;
        private List<Cmld> cmld;

        public int getId() {
            return id;
        }

        public String getVipName() {
            return vipName;
        }

        public String getIco() {
            return ico;
        }

        public double getDiscount() {
            return discount;
        }

        public int getOpenWay() {
            return openWay;
        }

        public int getConsumption() {
            return consumption;
        }

        public List<Cmld> getCmld() {
            return cmld;
        }
    }

    /** A term a level can be bought for (a month, a year …) and its price in yuan. */
    public static class Cmld {
        private long id;
        private String name;
        private double price;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
