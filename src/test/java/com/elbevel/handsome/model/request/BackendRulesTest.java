package com.elbevel.handsome.model.request;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.elbevel.handsome.AppTestSupport;
import com.elbevel.handsome.account.GetCodeRequest;
import com.elbevel.handsome.account.LoginRequest;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.ReplyModelItem;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.SceneMsgModelItem;
import com.elbevel.handsome.model.tools.PhotoModelItem;
import com.elbevel.handsome.model.tools.request.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The backend's state rules (writes, then reads) through the app's own request models and RequestExecutor. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.closeScreens();
    }

    /** Sends the model as the screens do and parses the answer into it. */
    private <T extends BaseRequestModel> T run(T model) {
        assertEquals("answered", 2, AppTestSupport.send(model, 1));
        return model;
    }

    /** Runs the model and reads one getter of each list item. */
    private List<String> list(BaseRequestModel model, String getter) throws Exception {
        List<String> out = new ArrayList<String>();
        for (Object item : run(model).getModelItemList()) {
            out.add((String) item.getClass().getMethod(getter).invoke(item));
        }
        return out;
    }

    private static String file() throws Exception {
        File f = File.createTempFile("upload", ".jpg");
        Files.write(f.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        return f.getPath();
    }

    @Test
    public void codeLoginChecksTheIssuedCodeAndFollowsTheChosenGoddesses() throws Exception {
        String mobile = "13700000009";
        assertFalse(run(new GetCodeRequest(mobile)).hasError());
        String code = StandInServer.smsCode(mobile);
        LoginRequest wrong = run(new LoginRequest(3, "", "", "", "", "", mobile, code.equals("0000") ? "1111" : "0000",
                "1", "", "3,4", "", "", "", ""));
        assertTrue(wrong.hasError());
        assertNull(wrong.getResponse());
        LoginRequest login = run(new LoginRequest(3, "", "", "", "", "", mobile, code, "1", "", "3,4", "", "", "", ""));
        assertFalse(login.hasError());
        assertFalse(login.getResponse().getToken().isEmpty());
        AppConfig.currentUser = login.getResponse();
        MaleShowRequestModel his = run(new MaleShowRequestModel(login.getResponse().getUid(), 1));
        assertEquals("2", his.getmItem().getGoddess_num());
        assertTrue(run(new NsShowRequestModel("3", 1)).getmItem().ismIsFollow());
        assertTrue("a code is used once", run(new LoginRequest(3, "", "", "", "", "", mobile, code, "1", "", "", "", "", "", "")).hasError());
    }

    @Test
    public void followShowsOnHerPageHerFansAndHisPage() throws Exception {
        String me = AppTestSupport.login("13800000006").getUid();
        NsShowRequestModel before = run(new NsShowRequestModel("3", 1));
        assertFalse(before.getmItem().ismIsFollow());
        assertFalse(run(new FollowNewRequestModel("3", AppConfig.userToken)).hasError());
        NsShowRequestModel after = run(new NsShowRequestModel("3", 1));
        assertTrue(after.getmItem().ismIsFollow());
        assertEquals(Integer.parseInt(before.getmItem().getmFamiyNum()) + 1, Integer.parseInt(after.getmItem().getmFamiyNum()));
        assertTrue(list(new FamilyRequestModel("3", 1), "getUid").contains(me));
        assertFalse(run(new FollowRequestModel("4")).hasError());
        MaleShowRequestModel his = run(new MaleShowRequestModel(me, 1));
        assertEquals("3", his.getmItem().getGoddess_num());
        assertEquals(3, his.getModelItemList().size());
    }

    @Test
    public void roomKeepsItsPhotoAndCollectedGoodsUntilDeleted() throws Exception {
        AppTestSupport.login("13900000002");
        RoomModelItem room = run(new AddRoomRequestModel("Weekend")).getRoomAdded();
        assertEquals("Weekend", room.getTitle());
        String photo = run(new EditRoomRequestModel(room.getId(), file())).getmItem().getPhoto();
        assertFalse(photo.isEmpty());
        assertFalse(run(new FavRequestModel("3,9", room.getId(), "", "", "", FavRequestModel.RECORD)).hasError());
        assertFalse(run(new FavRequestModel("4", "", "", "", "", FavRequestModel.FEMALE)).hasError());
        run(new FavRequestModel("", "", "3", "4", "", FavRequestModel.SELECTION));
        assertTrue(run(new SelectGoodsListRequestModel("3")).getmItem().isFav());
        assertEquals(asList("9", "3"), list(new RoomGoodsListRequestModel(room.getId(), 1), "getId"));
        assertEquals(asList("4"), list(new RoomGoodsListRequestModel("", 1), "getId"));
        assertEquals(3, list(new FavGoodsListRequestModel(1), "getId").size());
        MyRoomRequestModel index = run(new MyRoomRequestModel(true, 1));
        RoomModelItem listed = (RoomModelItem) index.getModelItemList().get(0);
        assertEquals(room.getId(), listed.getId());
        assertEquals(photo, listed.getPhoto());
        assertEquals("2", listed.getCount());
        assertEquals("1", index.getCollection().getCount());
        assertEquals("3", index.getGoodNum());
        assertEquals("1", index.getSelection().getCount());
        run(new UnFavRequestModel("", "", "3"));
        assertFalse(run(new SelectGoodsListRequestModel("3")).getmItem().isFav());

        assertFalse(run(new UnFavRequestModel("3", room.getId(), "")).hasError());
        assertEquals(asList("9"), list(new RoomGoodsListRequestModel(room.getId(), 1), "getId"));
        assertFalse(run(new DelRoomRequestModel(room.getId())).hasError());
        assertTrue(run(new MyRoomRequestModel(true, 1)).getModelItemList().isEmpty());
        assertEquals(asList("4"), list(new FavGoodsListRequestModel(1), "getId"));
    }

    @Test
    public void savedNineIsReadBackForEditing() throws Exception {
        AppTestSupport.login("13900000001");
        assertFalse(run(new PublishNineRequestModel("1", "1,2,3,4,5,6,7,8,9", "9", "Week of shirts", "8")).hasError());
        com.elbevel.handsome.model.NineUpdateModelItem nine = run(new NineUpdateRequestModel("1")).getmItem();
        assertEquals("Week of shirts", nine.getTitle());
        assertEquals("8", nine.getPoint());
        assertEquals("9", nine.getGoods().get(8).getId());
        AppTestSupport.login("13900000002");
        assertTrue("only her own nine", run(new PublishNineRequestModel("1", "1", "1", "Mine now", "1")).hasError());
    }

    @Test
    public void productIsShelvedLovedRepliedAndDeleted() throws Exception {
        AppTestSupport.login("13900000003");
        String sid = run(new PublishGoodRequestModel("6", "http://images.example/goods/6.jpg", "Chinos for Sunday", "", "")).getSid();
        assertTrue(list(new ShelfRequestModel(1), "getSid").contains(sid));
        assertEquals("Chinos for Sunday", run(new ProductRequestModel(sid)).getmItem().getmInfo());
        run(new LoveProductReplyRequestModel(sid));
        assertTrue(run(new ProductRequestModel(sid)).getmItem().getmIsLove());

        ReplyModelItem reply = run(new AddReplyRequestModel(sid, AppConfig.currentUser.getUid(), "", "1", "", "Which size?", "")).getmItem();
        ReplyRequestModel replies = run(new ReplyRequestModel(sid, 1, System.currentTimeMillis() + "", "0"));
        assertEquals(reply.getMsid(), ((ReplyModelItem) replies.getModelItemList().get(0)).getMsid());
        assertEquals("Which size?", ((ReplyModelItem) replies.getModelItemList().get(0)).getInfo());
        SceneMsgModelItem counted = (SceneMsgModelItem) run(new SceneMsgRequestModel(1)).getModelItemList().get(0);
        assertEquals(sid, counted.getSid());
        assertEquals("1", counted.getNum());
        assertFalse(run(new DelReplyRequestModel(reply.getMsid())).hasError());
        assertTrue(run(new ReplyRequestModel(sid, 1, System.currentTimeMillis() + "", "0")).getModelItemList().isEmpty());

        assertFalse(run(new DelProductRequestModel(sid)).hasError());
        assertFalse(list(new ShelfRequestModel(1), "getSid").contains(sid));
    }

    @Test
    public void quickRepliesKeepTheirOrderThroughEditAndDelete() throws Exception {
        AppTestSupport.login("13900000001");
        for (String text : new String[] {"Hi", "Size?", "Thanks"}) {
            run(new MsgToolsAddReplyRequestModel(text));
        }
        List<String> ids = list(new MsgToolsReplyRequestModel(), "getId");
        assertEquals(asList("Hi", "Which size?", "Thanks"),
                list(new MsgToolsEditReplyRequestModel(ids.get(1), "Which size?"), "getName"));
        assertEquals(asList("Which size?", "Thanks"),
                list(new MsgToolsDelReplyRequestModel(ids.get(0)), "getName"));
        assertEquals(ids.subList(1, 3), list(new MsgToolsReplyRequestModel(), "getId"));
    }

    @Test
    public void sizeStyleWishPhotosAndCallStateAreReadBack() throws Exception {
        AppTestSupport.login("13800000005");
        MsgToolsAddSizeRequestModel size = run(new MsgToolsAddSizeRequestModel("5", "181", "72", "27", "", "1"));
        assertEquals("181", size.getAccountModelItem().getHeight());
        assertEquals(AppConfig.currentUser.getToken(), size.getAccountModelItem().getToken());
        assertEquals("72", run(new MsgToolsSizeRequestModel("5")).getmItem().getWeight());
        assertEquals("27", run(new BoyLackInfoRequestModel("5")).getmItem().getAge());
        run(new MsgToolsAddStyleRequestModel("3", "1"));
        assertEquals("3", run(new MsgToolsStyleRequestModel("5")).getmItem().getKid());
        run(new MsgToolsAddWishRequestModel("21", "1"));
        assertEquals("21", run(new MsgToolsWishRequestModel("5")).getmItem().getTid());

        PhotoModelItem photo = run(new MsgToolsAddPhotoRequestModel("5", file(), "1")).getItem();
        assertEquals(asList(photo.getPid()), list(new MsgToolsPhotoRequestModel("5"), "getPid"));
        run(new MsgToolsDelPhotoRequestModel(photo.getPid()));
        assertTrue(run(new MsgToolsPhotoRequestModel("5")).getModelItemList().isEmpty());

        AppTestSupport.login("13900000001");
        run(new SendCallStateRequestModel("on"));
        assertEquals("on", run(new CallStateRequestModel()).getType());
        run(new SendCallStateRequestModel("off"));
        assertEquals("off", run(new CallStateRequestModel()).getType());
    }

    @Test
    public void likesShowOnPushedGoodsAndTheGoodsFans() throws Exception {
        String me = AppTestSupport.login("13800000005").getUid();
        run(new LikePushGoodRequestModel("3", "1", "1"));
        run(new LikePushGoodRequestModel("4", "0", "1"));
        assertEquals(asList("1", "0", "2"),
                list(new PushGoodsListRequestModel("1", me, "3,4,5"), "getIslike"));
        assertEquals(asList(me), list(new GoodFansRequestModel("3", 1), "getUid"));
        assertTrue(list(new GoodFansRequestModel("4", 1), "getUid").isEmpty());
        run(new CancelLikePushGoodRequestModel("3", "1"));
        assertEquals(asList("2"), list(new PushGoodsListRequestModel("1", me, "3"), "getIslike"));
        assertTrue(list(new GoodFansRequestModel("3", 1), "getUid").isEmpty());
    }

    @Test
    public void paidOrdersCountAsHisPurchases() throws Exception {
        AppTestSupport.login("13800000005");
        run(new TbOrderCountRequestModel("3", "11,12", "13", "1", TbOrderCountRequestModel.NINE, ""));
        assertEquals("2", run(new BoyInfoRequestModel("5")).getmItem().getBuy_num());
        assertEquals(asList("1", "1"), list(new BuyRecordRequestModel("5", 1), "getUid"));
    }
}
