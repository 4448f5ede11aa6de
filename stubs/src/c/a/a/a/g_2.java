package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for the product-details listener. */
public interface g_2 {
    void a(e_2 result, List<SkuDetails> skuDetails);
}
