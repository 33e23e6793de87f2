// Stand-in for the loading app's rx access to its local database: the product table is the server
// stand-in's answer to "product/config.json" ({"data":[{"id":..,"name":..}]}), none where it has no
// answer.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.internet.StubServer;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.database.dao.interfaces.IProductDao;

import java.util.List;

import rx.Observable;

public class RxDao {
    public static <T> Observable<T> create(Class<T> dao) {
        return Observable.just(dao.cast((IProductDao) id -> {
            ProductsResponse response = StubServer.post(new ProductsRequest(), "product/config.json");
            for (Product product : response == null || response.data == null ? List.<Product>of() : response.data) {
                if (product.id == id) {
                    return product.name;
                }
            }
            return null;
        }));
    }

    static class Product {
        long id;
        String name;
    }

    @Post("product/config.json")
    static class ProductsRequest extends YmtRequest<ProductsResponse> {
    }

    public static class ProductsResponse extends YmtResponse {
        List<Product> data;
    }
}
