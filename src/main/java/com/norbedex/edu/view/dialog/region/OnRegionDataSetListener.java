package com.norbedex.edu.view.dialog.region;

import java.util.List;

/**
 * Supplies the region dialog's lists: the provinces, then the list under each choice. A choice
 * whose next list is null or empty, or that reaches the dialog's level, is the final one and is
 * handed to setOnAreaSelected.
 */
public interface OnRegionDataSetListener {
    List<RegionBean> setProvinceList();

    List<RegionBean> setOnProvinceSelected(RegionBean regionBean);

    List<RegionBean> setOnCitySelected(RegionBean regionBean);

    List<RegionBean> setOnZoneSelected(RegionBean regionBean);

    void setOnAreaSelected(RegionBean regionBean);
}
