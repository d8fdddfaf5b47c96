package com.share.wxmart.views.selectaddress;

import com.share.wxmart.views.selectaddress.model.City;
import com.share.wxmart.views.selectaddress.model.County;
import com.share.wxmart.views.selectaddress.model.Province;
import com.share.wxmart.views.selectaddress.model.Street;

import java.util.List;

/**
 * Supplies each level of the address picker; a level's entries come by the parent's id.
 */
public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> receiver);

    void provideCitiesWith(String provinceId, AddressReceiver<City> receiver);

    void provideCountiesWith(String cityId, AddressReceiver<County> receiver);

    void provideStreetsWith(String countyId, AddressReceiver<Street> receiver);

    interface AddressReceiver<T> {
        /**
         * @param data the entries, or null when there are none
         */
        void send(List<T> data);
    }
}
