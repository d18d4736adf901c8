/*
 * One callback with the chosen province, city and county, delivered together.
 */
package picker;

import address.City;
import address.County;
import address.Province;

/**
 * 地址选择完成回调（与 AndroidPicker 的 OnAddressPickedListener 对应）。
 */
public interface AddressPickedListener {
    void onAddressPicked(Province province, City city, County county);
}
