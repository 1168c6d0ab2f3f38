package com.norbedex.edu.view.dialog.region;

import java.util.List;

/**
 * The bundled region list (assets/region.json): provinces (p), their cities (n) and the cities'
 * areas (s).
 */
public class CityBean {
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {
        private String p;
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public List<CBean> getC() {
            return c;
        }

        public static class CBean {
            private String n;
            private List<ABean> a;

            public String getN() {
                return n;
            }

            public List<ABean> getA() {
                return a;
            }

            public static class ABean {
                private String s;

                public String getS() {
                    return s;
                }
            }
        }
    }
}
