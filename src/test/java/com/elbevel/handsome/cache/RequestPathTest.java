/*
 * Exercises the shared request path under Robolectric. A list request is fetched from the network
 * and then served from the cache. A request pool must drop a request whose execute throws an
 * Error. The JSON envelope is parsed for its error code, its common block and its paging fields,
 * and the parameter signature is rebuilt and compared. Each test starts from
 * AppTestSupport.backend() and closes its open screens afterwards.
 */
package com.elbevel.handsome.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.elbevel.base.http.Request;
import com.elbevel.base.pool.RequestPool;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.KindListRequestModel;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request path every screen uses: RequestExecutor, the pools, the envelope, paging, the signature, the cache. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    @Before
    public void setUp() {
        // Sets up the backend through AppTestSupport before each test, since the requests below
        // depend on it.
        AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        // Closes the screens a test left open so they don't outlive it.
        AppTestSupport.closeScreens();
    }

    @Test
    public void cacheModeServesTheLastNetworkAnswer() {
        // The second argument of send selects the mode. Before anything has been fetched, mode 2
        // is expected to return 3, which the message marks as nothing cached.
        assertEquals("nothing cached yet", 3, AppTestSupport.send(new KindListRequestModel(), 2));

        KindListRequestModel network = new KindListRequestModel();
        // Mode 1 returns 2 here and leaves a non-empty list with no error; this is the answer the
        // later mode 2 call must reproduce.
        assertEquals(2, AppTestSupport.send(network, 1));
        assertFalse(network.hasError());
        assertFalse(network.getModelItemList().isEmpty());

        KindListRequestModel cached = new KindListRequestModel();
        assertEquals(2, AppTestSupport.send(cached, 2));
        // Equal item counts show that the cached answer holds the whole list from the network
        // call.
        assertEquals(network.getModelItemList().size(), cached.getModelItemList().size());
    }

    @Test
    public void aRequestThatFailsHardLeavesThePool() {
        // A pool of one, so this request is the only one it can hold.
        RequestPool pool = new RequestPool(1);
        Request image = new Request() {
            @Override
            public void execute() {
                // OutOfMemoryError is an Error, not an Exception, yet the pool is still expected
                // to remove the request once execute fails this way.
                throw new OutOfMemoryError("bitmap too large");
            }

            @Override
            public byte[] getBytes2() {
                return null;
            }
        };
        image.setUrl("http://images.example/goods/goods_3.jpg");
        // The request is found again by its URL; the await below polls until findRequest returns
        // null for it.
        pool.add(image);
        // while it stays listed as loading, the same image is never asked for again
        AppTestSupport.await(() -> pool.findRequest("http://images.example/goods/goods_3.jpg") == null);
    }

    @Test
    public void envelopeErrorsCommonAndPaging() {
        BaseRequestModel model = new KindListRequestModel();
        // errCode 200 counts as success, and the common object is parsed as well, giving point
        // "5".
        model.parseJson("{\"errCode\":200,\"errMsg\":\"\",\"data\":[],\"common\":{\"point\":\"5\"}}", null);
        assertFalse(model.hasError());
        assertEquals("5", model.getCommon().getPoint());

        model = new KindListRequestModel();
        // Another code, here 100, marks an error and exposes both the code and errMsg.
        model.parseJson("{\"errCode\":100,\"errMsg\":\"Wrong code\",\"data\":{}}", null);
        assertTrue(model.hasError());
        assertEquals(100, model.getmErrorCode());
        assertEquals("Wrong code", model.getErrorMsg());

        model = new KindListRequestModel();
        // Text that is not JSON is reported as an error too.
        model.parseJson("not json", null);
        assertTrue(model.hasError());

        // getJSONArray returns data.list, two items here, and sets isHasMore from the paging
        // fields: nextpage 2 means more, and nextpage 0 with no pagevalue means no more.
        assertEquals(2, model.getJSONArray("{\"data\":{\"nextpage\":2,\"list\":[{},{}]}}").length());
        assertTrue(model.isHasMore());
        model.getJSONArray("{\"data\":{\"nextpage\":0,\"list\":[]}}");
        assertFalse(model.isHasMore());
        // Once pagevalue is present it decides alone: "17" keeps paging even with nextpage 0, and
        // an empty string ends paging even with nextpage 3.
        model.getJSONArray("{\"data\":{\"nextpage\":0,\"pagevalue\":\"17\",\"list\":[]}}");
        assertTrue("a page value carries on", model.isHasMore());
        model.getJSONArray("{\"data\":{\"nextpage\":3,\"pagevalue\":\"\",\"list\":[]}}");
        assertFalse("an empty page value ends the list", model.isHasMore());
    }

    @Test
    public void signatureSortsNamesIgnoringCaseAndCoversEveryValue() throws Exception {
        HashMap<String, String> first = new HashMap<String, String>();
        first.put("b", "x y");
        first.put("A", "1");
        // getParams returns the given fields with the signature under "s", and the check below
        // rebuilds that signature from every other value it returns.
        HashMap<String, String> params = new KindListRequestModel().getParams(first);
        String[] keys = params.keySet().stream().filter(k -> !k.equals("s")).toArray(String[]::new);
        // Names are sorted ignoring case, so "A" comes before "b". Only the values are joined,
        // each URL-encoded, so these two contribute "1" and then "x+y".
        Arrays.sort(keys, String.CASE_INSENSITIVE_ORDER);
        StringBuilder signed = new StringBuilder();
        for (String key : keys) {
            signed.append(URLEncoder.encode(params.get(key), "UTF-8"));
        }
        // The salt string is appended to the joined values before hashing with HashUtil.
        assertEquals(new HashUtil().hash(signed + "YOUR_API_SALT"), params.get("s"));

        // Changing one value from "x y" to "x z" must change the signature, which shows that
        // values, not only names, are covered.
        HashMap<String, String> changed = new HashMap<String, String>(first);
        changed.put("b", "x z");
        assertNotEquals(params.get("s"), new KindListRequestModel().getParams(changed).get("s"));
    }
}
