/*
 * Serves a four-level address picker (province, city, county, street) from in-memory lookups that
 * one of two setter methods fills from parsed bean trees. Each setter discards the previous data,
 * walks the tree depth first, and files every child under its parent's id, so the provide methods
 * just look up that id and pass the list to the receiver. setAddressIpData reads AddressBean trees
 * down to streets, while setAddressData reads ProvinceBean/CityBean trees and stops at counties.
 * Until a setter runs, provideProvinces sends an empty list and the other provide methods send
 * null.
 */
package com.share.wxmart.views.selectaddress.model;

import com.share.wxmart.views.selectaddress.AddressProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LGAddressProvider implements AddressProvider {

    /**
     * Top-level entries in input order; duplicates are kept, since nothing here checks ids before
     * adding.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * The three maps key child lists by the parent's id: province id to cities, city id to
     * counties, county id to streets.
     */
    private Map<String, List<City>> provinceMap = new HashMap<>();
    private Map<String, List<County>> cityMap = new HashMap<>();
    private Map<String, List<Street>> countyMap = new HashMap<>();

    @Override
    public void provideProvinces(AddressReceiver<Province> receiver) {
        receiver.send(provinces);
    }

    @Override
    public void provideCitiesWith(String provinceId, AddressReceiver<City> receiver) {
        // HashMap.get yields null for an id with no children or one never loaded, and that null is
        // passed straight to the receiver.
        receiver.send(provinceMap.get(provinceId));
    }

    @Override
    public void provideCountiesWith(String cityId, AddressReceiver<County> receiver) {
        receiver.send(cityMap.get(cityId));
    }

    @Override
    public void provideStreetsWith(String countyId, AddressReceiver<Street> receiver){
        receiver.send(countyMap.get(countyId));
    }

    /**
     * Converts AddressBean trees whose getList holds the next level, four levels deep; a null
     * argument returns at once and keeps whatever was loaded before.
     */
    public void setAddressIpData(List<AddressBean> data){
        if (data==null) return;
        // Replacing the collections instead of clearing them leaves lists already sent to
        // receivers unchanged.
        provinces = new ArrayList<>();
        provinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) { //1级 province
            Province province = new Province();
            province.setId(data.get(i).getCode());
            province.setName(data.get(i).getName());

            // A province with no cities is still added to provinces below, but gets no provinceMap
            // entry, so provideCitiesWith sends null for it.
            if (data.get(i)!= null && data.get(i).getList() != null && data.get(i).getList().size() > 0) {
                for (int j = 0; j < data.get(i).getList().size(); j++) { //2级 city
                    AddressBean cityBean = data.get(i).getList().get(j);
                    City city = new City();
                    city.setId(cityBean.getCode());
                    city.setName(cityBean.getName());
                    city.setProvince_id(province.getId());
                    if (cityBean.getList() != null && cityBean.getList().size() > 0) {
                        for (int k = 0; k < cityBean.getList().size(); k++) { //3级 area
                            AddressBean areaBean = cityBean.getList().get(k);
                            County county = new County();
                            county.setId(areaBean.getCode());
                            county.setName(areaBean.getName());
                            county.setCity_id(city.getId());
                            if (areaBean.getList() != null && areaBean.getList().size() > 0) {
                                for(int m=0;m<areaBean.getList().size();m++){
                                    AddressBean streetBean = areaBean.getList().get(m);
                                    Street street = new Street();
                                    street.setId(streetBean.getCode());
                                    street.setName(streetBean.getName());
                                    street.setCounty_id(county.getId());
                                    // Creates the list on a county's first street and appends
                                    // after that; e.g. county code C7 with streets S1, S2 ends as
                                    // countyMap {C7: [S1, S2]}. Two counties with the same code
                                    // share one list.
                                    if(!countyMap.containsKey(county.getId())){
                                        List<Street> streets = new ArrayList<>();
                                        streets.add(street);
                                        countyMap.put(county.getId(),streets);
                                    }else{
                                        countyMap.get(county.getId()).add(street);
                                    }
                                }
                            }
                            // A county is filed under its city whether or not it had streets, so
                            // provideCountiesWith lists it even when provideStreetsWith would send
                            // null for it.
                            if(!cityMap.containsKey(city.getId())){
                                List<County> counties = new ArrayList<>();
                                counties.add(county);
                                cityMap.put(city.getId(),counties);
                            }else{
                                cityMap.get(city.getId()).add(county);
                            }
                        }

                    }
                    // Each city is filed under its province even with no counties; because the map
                    // is keyed by id, two provinces sharing a code merge their cities into one
                    // list while both appear in provinces.
                    if(!provinceMap.containsKey(province.getId())){
                        List<City> cities = new ArrayList<>();
                        cities.add(city);
                        provinceMap.put(province.getId(),cities);
                    }else{
                        provinceMap.get(province.getId()).add(city);
                    }
                }
            }
            provinces.add(province);
        }
    }



    /**
     * Same conversion for ProvinceBean/CityBean/AddBaseBean trees, but only three levels:
     * countyMap is reset and never filled, so after this call provideStreetsWith sends null for
     * every county.
     */
    public void setAddressData(List<ProvinceBean> data){
        if (data==null) return;
        provinces = new ArrayList<>();
        provinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) { //1级 province
            Province province = new Province();
            province.setId(data.get(i).getUaCode());
            province.setName(data.get(i).getUaName());
            if(data.get(i)!= null&&data.get(i).getCityBean()!=null&&data.get(i).getCityBean().size()>0) {
                for (int j = 0; j < data.get(i).getCityBean().size(); j++) { //2级 city
                    CityBean cityBean = data.get(i).getCityBean().get(j);
                    City city = new City();
                    city.setId(cityBean.getUaCode());
                    city.setName(cityBean.getUaName());
                    city.setProvince_id(province.getId());
                    // Cities with no listCounty entries get no cityMap key, so provideCountiesWith
                    // sends null for them.
                    if(cityBean.getAreaBean()!=null&&cityBean.getAreaBean().size()>0) {
                        for (int k = 0; k < cityBean.getAreaBean().size(); k++) { //3级 area
                            AddBaseBean areaBean = cityBean.getAreaBean().get(k);
                            County county = new County();
                            county.setId(areaBean.getUaCode());
                            county.setName(areaBean.getUaName());
                            county.setCity_id(city.getId());

                            if(!cityMap.containsKey(city.getId())){
                                List<County> counties = new ArrayList<>();
                                counties.add(county);
                                cityMap.put(city.getId(),counties);
                            }else{
                                cityMap.get(city.getId()).add(county);
                            }
                        }

                    }
                    if(!provinceMap.containsKey(province.getId())){
                        List<City> cities = new ArrayList<>();
                        cities.add(city);
                        provinceMap.put(province.getId(),cities);
                    }else{
                        provinceMap.get(province.getId()).add(city);
                    }
                }
            }
            provinces.add(province);
        }
    }

}
