package com.share.wxmart.views.selectaddress;

import com.share.wxmart.views.selectaddress.model.City;
import com.share.wxmart.views.selectaddress.model.County;
import com.share.wxmart.views.selectaddress.model.Province;
import com.share.wxmart.views.selectaddress.model.Street;

public interface OnAddressSelectedListener {
    /**
     * A level that has no entries under the picked parent comes as null.
     */
    void onAddressSelected(Province province, City city, County county, Street street);

    /**
     * The picker was closed without a choice.
     */
    void onDialogClose();
}
