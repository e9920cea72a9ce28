/*
 * Runs the bill, content and member payment checks against StubServer, each before and after the
 * test marks a payment on server.pay. Each task reports through an Await.Result whose success flag
 * and first value the asserts read; run starts a task and blocks on that result. The clock
 * difference is zeroed so the signed requests are accepted.
 */
package com.belvebex.zbmy.main.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The billing stand-in answers unpaid; only the test's own markPaid records a payment. */
@RunWith(RobolectricTestRunner.class)
public class PayChecksTest {
	private StubServer server;
	/**
	 * Signed auth for beichuan01 with its right password, shared by the content and member checks.
	 */
	private final String auth = AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" });

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	private static Await.Result run(BaseNetTask task, Await.Result result, Object... params) {
		task.execute(params);
		return result.await();
	}

	@Test
	public void billCheckOverHttpsShowsTheDebtUntilPaid() {
		Await.Result unpaid = new Await.Result();
		// Account number and bill type; an unpaid account gives num 1 and a message with its debt.
		run(new PayCheckTask(unpaid), unpaid, "0101001", BmResultStruct.TYPE_WATER);
		BmResultStruct bill = (BmResultStruct) unpaid.values[0];
		assertEquals(1, bill.num);
		assertEquals("户号:0101001\n户名:王*\n欠费:56.00元", bill.message);

		// Payments are keyed by kind and path: type and account for bills, user/category/content
		// for content, the user name for members.
		server.pay.markPaid("bill", "water/0101001");
		Await.Result paid = new Await.Result();
		run(new PayCheckTask(paid), paid, "0101001", BmResultStruct.TYPE_WATER);
		assertEquals(0, ((BmResultStruct) paid.values[0]).num);

		Await.Result unknown = new Await.Result();
		// The same account asked as gas is unknown to the server, so the task fails with the
		// server's message.
		run(new PayCheckTask(unknown), unknown, "0101001", BmResultStruct.TYPE_GAS);
		assertFalse(unknown.success);
		assertEquals("户号不存在", unknown.values[0]);
	}

	@Test
	public void contentAuthRefusesUnpaidContent() {
		Await.Result unpaid = new Await.Result();
		// Category 12, content 101; an unpaid user gets code "0".
		run(new ContentAuthTask(unpaid), unpaid, "12", "101", auth, "0");
		assertFalse(unpaid.success);
		assertEquals("0", unpaid.values[0]);

		server.pay.markPaid("content", "beichuan01/12/101");
		Await.Result paid = new Await.Result();
		run(new ContentAuthTask(paid), paid, "12", "101", auth, "0");
		assertTrue(paid.success);

		Await.Result stranger = new Await.Result();
		// A wrong password gives code "2", apart from the unpaid "0".
		run(new ContentAuthTask(stranger), stranger, "12", "101", AuthHelper.makeOpAuth(new String[] { "beichuan01", "x" }), "0");
		assertEquals("2", stranger.values[0]);
	}

	@Test
	public void memberAuthCheckRefusesUntilPaid() {
		Await.Result unpaid = new Await.Result();
		run(new AuthCheckTask(unpaid), unpaid, auth);
		assertFalse(unpaid.success);
		assertEquals("未开通付费服务", unpaid.values[0]);

		server.pay.markPaid("member", "beichuan01");
		Await.Result paid = new Await.Result();
		run(new AuthCheckTask(paid), paid, auth);
		assertTrue(paid.success);
		assertEquals("已开通", paid.values[0]);
	}
}
