/*
 * Loads a province, city and district tree from the bundled asset "region.json" and feeds it level
 * by level to a three-level RegionSelectDialog. The constructor parses the whole file once into
 * cityBean. show() then answers the dialog's callbacks: each list it returns numbers its entries
 * by position, and the next callback uses the chosen entry's id as an index into the list it came
 * from. The chosen names are kept in fields and joined into one underscore-separated address
 * string for the caller's Callback.
 */
package com.dravadex.norbedex.view.activity.mine.perfectinfo;

import android.app.Activity;
import android.content.res.AssetManager;

import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.helper.Callback;
import com.norbedex.edu.view.dialog.region.CityBean;
import com.norbedex.edu.view.dialog.region.OnRegionDataSetListener;
import com.norbedex.edu.view.dialog.region.RegionBean;
import com.norbedex.edu.view.dialog.region.RegionLevel;
import com.norbedex.edu.view.dialog.region.RegionSelectDialog;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LocalRegionSelectDialog {

    private final Activity activity;

    /**
     * Created anew on each show(), so every call builds a fresh dialog with the same listener
     * logic.
     */
    private RegionSelectDialog regionSelectDialog;

    private final CityBean cityBean;

    /**
     * Cached by the province callback and read by the province-selected callback, so the province
     * list must be built before any province is chosen.
     */
    private List<CityBean.CitylistBean> citylistBean= null;
    private List<RegionBean> provinceBeans;
    /**
     * Cities of the last chosen province, written when a province is selected and indexed when a
     * city is selected; choosing a province must come before choosing a city.
     */
    private List<CityBean.CitylistBean.CBean> cBeans= null;
    private List<CityBean.CitylistBean.CBean.ABean> aBeans= null;

    private String mProvince;
    private String mCity;
    private String mZone;
    private String mArea;


    private int pID;
    private int cityID;
    private int zoneID;
    private int areaID;
    static String YDHXSTRING = "Example Learning Group";
    public LocalRegionSelectDialog(Activity act) {
        this.activity = act;

        // Any IOException in getJson leaves this as the text read so far, possibly empty, which
        // then goes straight to the parser.
        String json = getJson(activity, "region.json");
        cityBean = JsonUtil.json2Bean(json, new TypeToken<CityBean>() {
        });
    }

    public void show(final Callback callback) {
        regionSelectDialog = new RegionSelectDialog(activity, RegionLevel.LEVEL_THREE);

        regionSelectDialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {
            @Override public List<RegionBean> setProvinceList() {
                // Each province gets its list position as its id (first is 0, second is 1), which
                // is what lets later callbacks use that id as an index.
                citylistBean = cityBean.getCitylist();
                provinceBeans =new ArrayList<>();
                int a =0;
                for (CityBean.CitylistBean item : citylistBean) {

                    RegionBean regionBean =new RegionBean(a,item.getP());
                    provinceBeans.add(regionBean);
                    a++;
                }
                return provinceBeans;
            }

            @Override public List<RegionBean> setOnProvinceSelected(RegionBean regionBean) {
                mProvince = regionBean.getName();
                pID = regionBean.getId();
                List<RegionBean> cityBeans = new ArrayList<>();

                if (!cityBeans.isEmpty()) {
                    cityBeans.clear();
                }

                int b= 0;
                if (CheckUtil.isNotEmpty(citylistBean) && citylistBean.size()>0){
                    // pID is the position assigned in setProvinceList, so it indexes the same
                    // citylist directly.
                    cBeans = citylistBean.get(pID).getC();
                    if (CheckUtil.isNotEmpty(cBeans) && cBeans.size()>0){
                        for (CityBean.CitylistBean.CBean item : cBeans) {

                            // City ids restart at 0 for each province, matching positions within
                            // cBeans.
                            RegionBean city =new RegionBean(b,item.getN());
                            cityBeans.add(city);
                            b++;
                        }
                    }
                }
                return cityBeans;
            }

            @Override public List<RegionBean> setOnCitySelected(RegionBean regionBean) {
                mCity = regionBean.getName();
                cityID = regionBean.getId();
                List<RegionBean> areaBeans = new ArrayList<>();
                if (!areaBeans.isEmpty()) {
                    areaBeans.clear();
                }

                int c= 0;
                if (CheckUtil.isNotEmpty(cBeans) && cBeans.size()>0){
                    // Reads the cBeans cached by the last province selection, so this resolves
                    // against whichever province was chosen most recently.
                    aBeans = cBeans.get(cityID).getA();
                    if (CheckUtil.isNotEmpty(aBeans) && aBeans.size()>0){
                        for (CityBean.CitylistBean.CBean.ABean item : aBeans) {

                            RegionBean area =new RegionBean(c,item.getS());
                            areaBeans.add(area);
                            c++;
                        }
                    }
                }

                return areaBeans;
            }

            @Override public List<RegionBean> setOnZoneSelected(RegionBean regionBean) {
                mZone = regionBean.getName();
                zoneID = regionBean.getId();
                // Returning null supplies no further level after this one.
                return null;
            }

            @Override public void setOnAreaSelected(RegionBean regionBean) {
                // Builds the address from the stored names, not from the bean passed in. For
                // example "P", "C" and "Z" give "P_C_Z"; with no zone it gives "P_C". An empty
                // province becomes "&", and an empty city becomes "&" with no separator after it.
                String address = (CheckUtil.isNotEmpty(mProvince) ? mProvince + "_" : "&")
                        + (CheckUtil.isNotEmpty(mCity) ? (CheckUtil.isNotEmpty(mZone) ? mCity + "_" : mCity) : "&")
                        + (CheckUtil.isNotEmpty(mZone) ? mZone : "");

                if (callback != null) {
                    callback.onResult(address);
                }
            }
        });
        regionSelectDialog.showDialog();
    }


    /**
     * Reads the asset line by line and concatenates the lines without separators. On IOException
     * it prints the stack trace and returns whatever had been read so far.
     */
    private String getJson(Activity activity, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = activity.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
