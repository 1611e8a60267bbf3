package com.example.nzkjcdz.ui.site.bean;

/** The stations of the site list. */
public class AllSiteInfo {

    /** One station; prices are in hundredths of a yuan, times "HH:mm". */
    public static class SiteInfo {
        public String name;
        public String icon;
        public String stationAddress;
        public String distance;
        public String score;
        public String fastFreeCount;
        public String slowFreeCount;
        public String servicePrice;
        public String eletrPrice;
        public boolean hasDiscount;
        /** e.g. "优惠0.5元" */
        public String priceDiff;
        public String discountTime;
        public String subsidy;
        public boolean parkingFlag;
        public String parkingPrice;
        public String amOpenTime;
        public String amCloseTime;
        public String pmOpenTime;
        public String pmCloseTime;
        public boolean isauto;
        public boolean izHaveVendingMachine;
    }
}
