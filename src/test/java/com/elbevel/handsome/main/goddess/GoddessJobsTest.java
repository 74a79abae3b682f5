/*
 * Exercises the goddess-side screens under Robolectric; each test builds its activities directly
 * and drives them by clicks. setUp prepares the backend and signs in as the goddess before every
 * test, and tearDown idles the main looper. The catalogue helper opens ProductHouseActivity from a
 * caller, picks every type and waits for the first ten goods. Several tests pick goods there and
 * hand results back with AppTestSupport.deliver, sometimes through two screens in order. Others
 * check SharedPreferences drafts, result codes and server-side state after favourites, publishing,
 * searching, paging and call listening.
 */
package com.elbevel.handsome.main.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.NsGoodsModelItem;
import com.elbevel.handsome.model.ShelfGoodModelItem;
import com.elbevel.handsome.model.tools.request.MaleStartCallRequestModel;
import com.elbevel.handsome.widget.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The goddess jobs against the stand-in backend, signed in as the goddess Lin Xi (uid 1). */
@RunWith(RobolectricTestRunner.class)
public class GoddessJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // Every test starts signed in as uid 1; the call-listening test switches accounts itself.
        AppTestSupport.login("13900000001");
    }

    /** Lets pending layout passes run, so the screens left open can be closed by the next setUp. */
    @After
    public void tearDown() {
        // Idling runs the layout and callback work still queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the catalogue, shows every type and waits for the first page of goods. */
    private static ProductHouseActivity catalogue(Activity caller, int id) {
        caller.findViewById(id).performClick();
        ProductHouseActivity house = AppTestSupport.next(ProductHouseActivity.class);
        // popupView appears only once the type popup has been built; clicking before then would
        // hit null.
        AppTestSupport.await(() -> house.popupView != null);
        house.popupView.findViewById(R.id.layout_all).performClick();
        // Ten goods is the first page these tests expect from the catalogue for all types.
        AppTestSupport.await(() -> house.goodsList.size() == 10);
        return house;
    }

    @Test
    public void roomCollectsGoodsPickedInTheCatalogue() {
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                new Intent().putExtra("fid", "").putExtra("name", "")).setup().get();
        ProductHouseActivity house = catalogue(room, R.id.actionbar_mall_icon);
        View first = AppTestSupport.row(house, R.id.listview, 0);
        // Checking the left and right items of row 0 selects two goods, so the count reads 2.
        first.findViewById(R.id.left_checked).performClick();
        first.findViewById(R.id.right_checked).performClick();
        assertEquals("2", ((TextView) house.findViewById(R.id.text_count)).getText().toString());
        // Unchecking the right item leaves only the first good picked.
        first.findViewById(R.id.right_checked).performClick();
        // The fav button ends the catalogue with its picks as the result.
        house.findViewById(R.id.btn_fav).performClick();
        // Hands the catalogue's result to the room.
        AppTestSupport.deliver(room, house);
        AppTestSupport.await(() -> room.goodsList.size() == 1);
        // The one good kept is catalogue index 0, the left item of row 0.
        assertEquals(((GoodsModelItem) house.goodsList.get(0)).getId(), ((GoodsModelItem) room.goodsList.get(0)).getId());
        // Removed from the room, the first good stays out when another is added.
        room.findViewById(R.id.actionbar_edit).performClick();
        AppTestSupport.row(room, R.id.actionbar_list, 0).findViewById(R.id.list_item_goods_row_fav_1).performClick();
        AppTestSupport.await(() -> room.goodsList.isEmpty());
        ProductHouseActivity again = catalogue(room, R.id.actionbar_mall_icon);
        // This time only the right item of row 0, catalogue index 1, is picked.
        AppTestSupport.row(again, R.id.listview, 0).findViewById(R.id.right_checked).performClick();
        again.findViewById(R.id.btn_fav).performClick();
        AppTestSupport.deliver(room, again);
        AppTestSupport.await(() -> !room.goodsList.isEmpty());
        // The room holds just that good, so the removed first good did not come back.
        assertEquals(1, room.goodsList.size());
        assertEquals(((GoodsModelItem) again.goodsList.get(1)).getId(), ((GoodsModelItem) room.goodsList.get(0)).getId());
    }

    @Test
    public void publishesAGoodChosenFromTheCatalogue() {
        // With requestCode 1, a single catalogue pick leads straight to PublishGoodActivity, as
        // the next lines expect.
        ChooseProductActivity choose = Robolectric.buildActivity(ChooseProductActivity.class,
                new Intent().putExtra("requestCode", 1).putExtra("boyid", "")).setup().get();
        ProductHouseActivity house = catalogue(choose, R.id.choose_product_search_button);
        AppTestSupport.row(house, R.id.listview, 0).findViewById(R.id.left_checked).performClick();
        PublishGoodActivity publish = AppTestSupport.next(PublishGoodActivity.class);
        // Submitting with neither a voice nor a description shows the validation toast and stays
        // on the page.
        publish.findViewById(R.id.submit).performClick();
        assertEquals("请录入语音或添加描述", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.content)).setText("A white Oxford for every day");
        // With a description, submitting opens the new product page and finishes the publish
        // screen.
        publish.findViewById(R.id.submit).performClick();
        ProductActivityNew product = AppTestSupport.next(ProductActivityNew.class);
        assertTrue(publish.isFinishing());
        // her new product page: fav it, then delete it
        View delete = product.findViewById(R.id.product_delete_text);
        AppTestSupport.await(() -> ((TextView) product.findViewById(R.id.product_text_title)).length() > 0); // her product has come
        // The delete control is visible on a product of the signed-in goddess.
        assertEquals(View.VISIBLE, delete.getVisibility());
        product.findViewById(R.id.product_like_button).performClick();
        AppTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pressing buy must leave the page open; polling a condition that is never true only lets
        // time pass before the check.
        product.findViewById(R.id.product_buy_text).performClick();
        AppTestSupport.poll(() -> false, 5);
        assertTrue(!product.isFinishing());
        delete.performClick();
        // Deleting the product closes the page with RESULT_OK.
        AppTestSupport.await(product::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(product).getResultCode());
    }

    @Test
    public void searchesTheCatalogueByWordAndKeepsTheWord() {
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                new Intent().putExtra("fid", "").putExtra("name", "")).setup().get();
        ProductHouseActivity house = catalogue(room, R.id.actionbar_mall_icon);
        // The right action bar button opens search.
        house.findViewById(R.id.right).performClick();
        SearchActivity search = AppTestSupport.next(SearchActivity.class);
        // Five hot words load when search opens; typing shirt brings four suggestions.
        AppTestSupport.await(() -> search.hotWords != null && search.hotWords.size() == 5);
        search.keywordInput.setText("shirt");
        AppTestSupport.await(() -> search.suggestWords != null && search.suggestWords.size() == 4);
        search.findViewById(R.id.search_button).performClick();
        SearchResultActivity result = AppTestSupport.next(SearchResultActivity.class);
        // Searching the word opens the result screen with four matching goods.
        AppTestSupport.await(() -> result.items.size() == 4);
        // The search preferences file holds exactly one saved entry after one search.
        assertEquals(1, search.getSharedPreferences(AppConfig.searchDir, 0).getAll().size());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        // Favourites twelve goods with token 1, so each list has two more goods beyond its first
        // ten.
        AppTestSupport.call("http://api.outfit.example/api/goods/goods_collection?token=1&fid=&gid=1,2,3,4,5,6,7,8,9,10,11,12", null);
        RoomForChooseActivity room = Robolectric.buildActivity(RoomForChooseActivity.class,
                new Intent().putExtra("fid", "").putExtra("name", "")).setup().get();
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("from", 1).putExtra("word", "r")).setup().get();
        // Both screens first show ten goods.
        AppTestSupport.await(() -> room.goodsList.size() == 10 && search.items.size() == 10);
        // Each list then takes its next page through a failed attempt, reaching twelve.
        loadMoreAfterAFailure(room, R.id.room_list, () -> room.goodsList.size() == 12);
        loadMoreAfterAFailure(search, R.id.result_list, () -> search.items.size() == 12);
    }

    /** Asks for the list's next page off the network, then again on it, and waits until loaded holds. */
    private static void loadMoreAfterAFailure(Activity screen, int listId, java.util.function.BooleanSupplier loaded) {
        XListView list = (XListView) screen.findViewById(listId);
        TextView hint = (TextView) screen.findViewById(R.id.list_more_hint_view);
        // With the network cut, the load fails and the footer hint returns to its normal text.
        AppTestSupport.offline(true);
        list.startLoadMore();
        AppTestSupport.await(() -> hint.getText().toString().equals(screen.getString(R.string.xlistview_header_hint_normal)));
        AppTestSupport.offline(false);
        // Back online, the same load is asked for again and must bring the next page.
        list.startLoadMore();
        AppTestSupport.await(loaded);
    }

    @Test
    public void publishesANinePostOfNineCatalogueGoods() {
        PublishNineActivity nine = Robolectric.buildActivity(PublishNineActivity.class,
                new Intent().putExtra("point", "20").putExtra("fid", "")).setup().get();
        ((EditText) nine.findViewById(R.id.create_nine_title)).setText("Nine looks for the week");
        ((EditText) nine.findViewById(R.id.create_nine_number)).setText("3");
        ((EditText) nine.findViewById(R.id.create_nine_points)).setText("5");
        // Submitting with no goods shows the toast about having fewer than nine goods.
        nine.findViewById(R.id.create_actionbar_submit).performClick();
        assertEquals("商品不够9个哦", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) nine.findViewById(R.id.create_nine_gridview);
        // Clicking grid cell 0 opens ChooseProductActivity; a null view is enough for
        // performItemClick here.
        grid.performItemClick(null, 0, 0);
        ChooseProductActivity choose = AppTestSupport.next(ChooseProductActivity.class);
        ProductHouseActivity house = catalogue(choose, R.id.choose_product_search_button);
        for (int i = 0; i < 9; i++) {
            // i / 2 gives the row and i % 2 the side, so i from 0 to 8 checks rows 0 to 4, left
            // then right, ending at row 4's left: goods 0 to 8.
            AppTestSupport.row(house, R.id.listview, i / 2).findViewById(i % 2 == 0 ? R.id.left_checked : R.id.right_checked).performClick();
        }
        house.findViewById(R.id.btn_fav).performClick();
        // Results travel back in order: catalogue to chooser, then chooser to the nine screen.
        AppTestSupport.deliver(choose, house);
        AppTestSupport.deliver(nine, choose);
        assertEquals(9, nine.goodsList.size());
        // replace the first good by the tenth: the draft keeps nine keys, the new one at the old time
        GoodsModelItem old = nine.goodsList.get(0);
        grid.performItemClick(null, 0, 0);
        ChooseProductActivity replace = AppTestSupport.next(ChooseProductActivity.class);
        ProductHouseActivity house2 = catalogue(replace, R.id.choose_product_search_button);
        // Row 4's right item is catalogue index 9, the tenth good.
        AppTestSupport.row(house2, R.id.listview, 4).findViewById(R.id.right_checked).performClick();
        AppTestSupport.deliver(replace, house2);
        AppTestSupport.deliver(nine, replace);
        String tenth = ((GoodsModelItem) house2.goodsList.get(9)).getId();
        assertEquals(tenth, nine.goodsList.get(0).getId());
        java.util.Map<String, ?> draft = nine.getSharedPreferences(AppConfig.nineDir, 0).getAll();
        assertEquals(9, draft.size());
        // The replacement's draft value starts with the old good's sort time followed by split, so
        // it keeps the first slot's place.
        assertTrue(((String) draft.get(tenth)).startsWith(old.getSortTime() + "split"));
        nine.findViewById(R.id.create_actionbar_submit).performClick();
        // Submitting the full nine closes the screen.
        AppTestSupport.await(nine::isFinishing);
        // the post is now among her nine posts, which the nine picker hands on as result 10
        NineForChooseActivity picker = Robolectric.buildActivity(NineForChooseActivity.class).setup().get();
        // The picker lists two nine posts, one of them the post just published.
        AppTestSupport.await(() -> picker.items.size() == 2);
        AppTestSupport.row(picker, R.id.nine_list_display, 0).findViewById(R.id.nine_confirm_button).performClick();
        // Confirming row 0 finishes with result code 10 and a comma-separated gids extra of nine
        // ids.
        assertEquals(10, shadowOf(picker).getResultCode());
        assertEquals(9, shadowOf(picker).getResultIntent().getStringExtra("gids").split(",").length);
    }

    @Test
    public void favouritesASelection() {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("jid", "1").putExtra("uid", "1")).setup().get();
        // The selection loads three goods and its title.
        AppTestSupport.await(() -> selection.goods.size() == 3);
        assertEquals("Sharp for work", ((TextView) selection.findViewById(R.id.title)).getText().toString());
        selection.findViewById(R.id.fav).performClick();
        // Clicking fav marks the selection item as favoured once the server answers.
        AppTestSupport.await(() -> selection.item.isFav());
        // slide-back: a swipe from the left edge closes it as the back key does
        float right = selection.getWindow().getDecorView().getWidth() - 1;
        // obtain takes down time, event time, action, x, y and meta state; both events share y =
        // 300.
        selection.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 300, 0));
        selection.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right, 300, 0));
        assertTrue(selection.isFinishing());
        // The swipe closes the selection with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
    }

    @Test
    public void favouritesAndUnfavouritesAGoodOnAGoddessPage() {
        GoddesShowActivity show = Robolectric.buildActivity(GoddesShowActivity.class,
                new Intent().putExtra("uid", "2")).setup().get();
        AppTestSupport.await(() -> show.itemList.size() == 1);
        NsGoodsModelItem good = (NsGoodsModelItem) show.itemList.get(0);
        // The favourite count is a string, so it is parsed to check that it rises by one and then
        // returns.
        int before = Integer.parseInt(good.getFavCount());
        AppTestSupport.row(show, R.id.list, 0).findViewById(R.id.iv_left_fav_icon).performClick();
        AppTestSupport.await(good::isFav);
        assertEquals(before + 1, Integer.parseInt(good.getFavCount()));
        AppTestSupport.row(show, R.id.list, 0).findViewById(R.id.iv_left_fav_icon).performClick();
        AppTestSupport.await(() -> !good.isFav());
        assertEquals(before, Integer.parseInt(good.getFavCount()));
        // chat: the follow check offers the chat, which follows her and opens the conversation
        show.findViewById(R.id.chat).performClick();
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button of the follow alert is the one that follows her and opens the chat.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.started(ChatActivity.class);
    }

    @Test
    public void herShelfOpensTheProductPage() {
        MyShelfActivity shelf = Robolectric.buildActivity(MyShelfActivity.class).setup().get();
        // The shelf loads two goods.
        AppTestSupport.await(() -> shelf.dataList.size() == 2);
        ShelfGoodModelItem second = (ShelfGoodModelItem) shelf.dataList.get(1);
        // Layout 2 of row 0 is the second shelf good, dataList index 1.
        AppTestSupport.row(shelf, R.id.my_shelf_listView, 0).findViewById(R.id.ns_shelf_item_layout_2).performClick();
        ProductActivityNew product = AppTestSupport.next(ProductActivityNew.class);
        // The product page is opened with that good's sid.
        assertEquals(second.getSid(), product.getIntent().getStringExtra("sid"));
        TextView title = (TextView) product.findViewById(R.id.product_text_title);
        AppTestSupport.await(() -> title.length() > 0);
        // The price is shown with a yuan sign before the shelf price.
        assertEquals("￥" + second.getPrice(), ((TextView) product.findViewById(R.id.product_price_text)).getText().toString());
    }

    @Test
    public void filtersTheCatalogueByBrand() {
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                new Intent().putExtra("fid", "").putExtra("name", "")).setup().get();
        ProductHouseActivity house = catalogue(room, R.id.actionbar_mall_icon);
        // The arrow opens ScreeningDialog.
        house.findViewById(R.id.arrow).performClick();
        ScreeningDialog filter = AppTestSupport.next(ScreeningDialog.class);
        AppTestSupport.await(() -> filter.brandList.size() == 4);
        GridView brands = (GridView) filter.findViewById(R.id.screening_brandgrid);
        // performItemClick is given a freshly built view for brand 0.
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        TextView count = (TextView) filter.findViewById(R.id.screening_goodscount);
        // Picking that brand makes the count label report three goods.
        AppTestSupport.await(() -> count.getText().toString().equals("共3件商品"));
        filter.findViewById(R.id.screening_confirm).performClick();
        AppTestSupport.deliver(house, filter);
        // Confirming the filter leaves the catalogue with those three goods.
        AppTestSupport.await(() -> house.goodsList.size() == 3);
    }

    @Test
    public void picksCatalogueGoodsForABoy() {
        // requestCode 3 with boyid 5 picks goods for that boy.
        ChooseProductActivity choose = Robolectric.buildActivity(ChooseProductActivity.class,
                new Intent().putExtra("requestCode", 3).putExtra("boyid", "5")).setup().get();
        choose.findViewById(R.id.choose_product_search_button).performClick();
        ProductHouseActivity house = AppTestSupport.next(ProductHouseActivity.class);
        // mode 2 opens on the type the boy lacks (his tid 11, shirts) and keeps earlier picks
        AppTestSupport.await(() -> house.goodsList.size() == 2);
        assertEquals("11", house.fid);
        AppTestSupport.row(house, R.id.listview, 0).findViewById(R.id.left_checked).performClick();
        house.findViewById(R.id.btn_fav).performClick();
        AppTestSupport.deliver(choose, house);
        // The chooser finishes with RESULT_OK after the catalogue result is delivered.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The one pick is stored in the choose preferences file.
        assertEquals(1, choose.getSharedPreferences(AppConfig.chooseDir, 0).getAll().size());
    }

    @Test
    public void reviewsShelfPicksForANineDraft() {
        ChooseProductActivity choose = Robolectric.buildActivity(ChooseProductActivity.class,
                new Intent().putExtra("requestCode", 2).putExtra("boyid", "")).setup().get();
        // shelves loads asynchronously; the first room layout of row 0 then opens the shelf
        // picker.
        AppTestSupport.await(() -> choose.shelves != null);
        AppTestSupport.row(choose, R.id.product_listview, 0).findViewById(R.id.room_layout_1).performClick();
        MyShelfForChooseActivity shelf = AppTestSupport.next(MyShelfForChooseActivity.class);
        AppTestSupport.await(() -> shelf.items.size() == 2);
        View first = AppTestSupport.row(shelf, R.id.shelf_display, 0);
        // Checking both items of the first shelf row gives two picks for review.
        first.findViewById(R.id.myshelf_item_check_left).performClick();
        first.findViewById(R.id.myshelf_item_check_right).performClick();
        shelf.findViewById(R.id.shelf_clear_button).performClick();
        CollectionActivity review = AppTestSupport.next(CollectionActivity.class);
        // The review screen receives the two checked goods.
        assertEquals(2, review.goodsItems.size());
        // Checking one item in the review writes a single nine-draft entry.
        AppTestSupport.row(review, R.id.collection_listview, 0).findViewById(R.id.separate_collection_row_item_cell_linear_check_item).performClick();
        java.util.Map<String, ?> draft = review.getSharedPreferences(AppConfig.nineDir, 0).getAll();
        assertEquals(1, draft.size());
        // The stored value is digits, then split, then a JSON object.
        assertTrue(((String) draft.values().iterator().next()).matches("\\d+split\\{.*"));
    }

    @Test
    public void switchesCallListeningAndOpensTheCallList() throws Exception {
        // a boy calls first, as his call dialog does, so the panel has a caller to show
        AppTestSupport.login("13800000005");
        // A one-element array lets the handler lambda set a flag that await can read.
        boolean[] sent = new boolean[1];
        // The handler treats message what 2 as the call request having gone through.
        RequestExecutor.execute(new MaleStartCallRequestModel("Help me pick a shirt", null, 0), 1,
                new Handler(Looper.getMainLooper(), m -> sent[0] = m.what == 2));
        AppTestSupport.await(() -> sent[0]);
        // Switches back to the goddess so the calling dialog shows her side.
        AppTestSupport.login("13900000001");
        CallingDialog calling = Robolectric.buildActivity(CallingDialog.class).setup().get();
        TextView callers = (TextView) calling.findViewById(R.id.mycallers_count_text);
        // The callers count text fills once the call list has loaded.
        AppTestSupport.await(() -> callers.getText().length() > 0);
        View matching = calling.findViewById(R.id.matshing_layout);
        // The matching layout's current state is recorded, so the click can be checked whichever
        // way it toggles.
        boolean wasMatching = matching.isShown();
        calling.findViewById(R.id.calling_bottom_layout).performClick();
        AppTestSupport.await(() -> matching.isShown() != wasMatching);
        calling.findViewById(R.id.dismiss_layout).performClick();
        // Dismissing opens the call list, which holds the one call made above.
        CallingResultActivity list = AppTestSupport.next(CallingResultActivity.class);
        AppTestSupport.await(() -> list.modelItems.size() == 1);
    }
}
