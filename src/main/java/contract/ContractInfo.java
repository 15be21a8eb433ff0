package contract;

import com.tordaro.dri.common.data.network.Commonbase;

/**
 * Data of ordercontract/waybillCotractk: the waybill contract's address (empty while it is being
 * made) and info.
 */
public class ContractInfo extends Commonbase {
    public String url;

    public String getUrl() {
        return url;
    }
}
