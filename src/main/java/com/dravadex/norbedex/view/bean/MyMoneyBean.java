package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * A page of the balance history, by month: each month with its totals (extralMap) and its
 * changes, newest first.
 */
public class MyMoneyBean {
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String yearMonth;
        ExtralMap extralMap;
        List<DataListBean> dataList;

        public String getYearMonth() {
            return yearMonth;
        }

        public ExtralMap getExtralMap() {
            return extralMap;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** The month's totals: what was got and what was used. */
        public static class ExtralMap {
            String obtain;
            String use;

            public String getObtain() {
                return obtain;
            }

            public String getUse() {
                return use;
            }
        }

        /** One change of the balance: its amount (negative when used), time and reason. */
        public static class DataListBean {
            double changeValue;
            String changeTime;
            String changeDes;

            public double getChangeValue() {
                return changeValue;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getChangeDes() {
                return changeDes;
            }
        }
    }
}
