/*
 * Drives the SmallEconomy plug-in end to end. Before each test a new Server over a fresh temporary
 * plugins folder loads the compiled classes from target/classes. Tests then join players, run
 * command lines as a player or as CONSOLE, and seed or read balances directly through EconManager.
 * EconManager's balance map is static and outlives each test, so every test uses player names that
 * no other test uses.
 */
package me.TalveLor.Eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Loads the plug-in through the stand-in server; balances are static, so each test has its own
 * player names.
 */
public class SmallEconomyTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(plugins.getRoot());
		server.load(new File("target/classes"));
	}

	/**
	 * Returns the newest message a sender received; it throws on an empty list, so it is used only
	 * where a message is expected.
	 */
	private static String last(Server.Sender sender) {
		List<String> received = sender.received;
		return received.get(received.size() - 1);
	}

	@Test
	public void disableSavesEveryAccountAndEnableLoadsThem() throws Exception {
		server.join("Yan");
		server.stop();
		Path config = new File(plugins.getRoot(), "SmallEconomy/config.yml").toPath();
		// Joining opened Yan's account at zero, so disabling must have written it as a top-level
		// YAML entry.
		assertTrue(new String(Files.readAllBytes(config), "UTF-8").contains("Yan: 0.0"));
		Files.write(config, "Zed: 7.5\n".getBytes("UTF-8"));
		// A second start() loads the plug-in again over the same folder, so it reads the file just
		// overwritten to hold only Zed.
		start();
		assertEquals(7.5, EconManager.getBalance("Zed"), 0);
	}

	@Test
	public void joinOpensAZeroAccountThenGreetsWithTheBalance() throws Exception {
		// The first join only opens the account and sends nothing; joining again finds the account
		// and greets with its balance.
		assertTrue(server.join("Xia").received.isEmpty());
		assertEquals(0.0, EconManager.getBalance("Xia"), 0);
		assertEquals("[Eco] Balance: $0.0", last(server.join("Xia")));
	}

	@Test
	public void balShowsTheSendersBalance() throws Exception {
		Server.Sender wu = server.join("Wu");
		EconManager.setBalance("Wu", 4);
		server.run("Wu /bal");
		assertEquals("[Eco] Balance: $4.0", last(wu));
	}

	@Test
	public void payMovesMoneyToAnOnlinePlayer() throws Exception {
		server.join("Val");
		Server.Sender uma = server.join("Uma");
		EconManager.setBalance("Val", 10);
		// The lowercase target still reaches Uma: Val goes from 10 to 6.0, and Uma goes from 0 to
		// 4.0.
		server.run("Val /pay uma 4");
		assertEquals(6.0, EconManager.getBalance("Val"), 0);
		assertEquals(4.0, EconManager.getBalance("Uma"), 0);
		assertEquals("[Eco] Val has paid you $4.0", last(uma));
	}

	@Test
	public void ecoAddRemoveAndSetForOnlineAndOfflineHolders() throws Exception {
		Server.Sender tom = server.join("Tom");
		Server.Sender samuel = server.join("Samuel");
		// Sam is offline with an account, while the online Samuel's name begins with Sam, so the
		// commands must change only Sam and send Samuel nothing: Sam goes 1 + 5 - 3 = 3, then -2;
		// Tom goes 0 + 5 - 1 = 4, then 9.
		EconManager.setBalance("Sam", 1);
		server.run("eco add Tom 5");
		server.run("eco add Sam 5");
		assertEquals("[Eco] CONSOLE has added $5.0 to your bank account", last(tom));
		server.run("eco remove Tom 1");
		server.run("eco remove Sam 3");
		assertEquals("[Eco] CONSOLE has removed $1.0 from your bank account", last(tom));
		assertEquals(4.0, EconManager.getBalance("Tom"), 0);
		assertEquals(3.0, EconManager.getBalance("Sam"), 0);
		server.run("eco set Tom 9");
		server.run("eco set Sam -2");
		assertEquals("[Eco] CONSOLE has set your account value to $9.0", last(tom));
		assertEquals(9.0, EconManager.getBalance("Tom"), 0);
		assertEquals(-2.0, EconManager.getBalance("Sam"), 0);
		assertTrue(samuel.received.isEmpty());
	}

	@Test
	public void payRefusalsLeaveBothBalances() throws Exception {
		Server.Sender ron = server.join("Ron");
		server.join("Quin");
		EconManager.setBalance("Ron", 5);
		EconManager.setBalance("Pat", 0);
		// Each line is refused in turn, leaving both balances unchanged: paying all of Ron's 5,
		// paying 0, a non-number, the offline Pat and an extra argument.
		for (String line : new String[] { "Ron /pay Quin 5", "Ron /pay Quin 0", "Ron /pay Quin five",
				"Ron /pay Pat 1", "Ron /pay Quin 1 2" }) {
			server.run(line);
			assertEquals(line, 5.0, EconManager.getBalance("Ron"), 0);
			assertEquals(line, 0.0, EconManager.getBalance("Quin"), 0);
			assertFalse(line, last(ron).contains("You have paid"));
		}
	}

	@Test
	public void ecoRefusalsLeaveTheBalance() throws Exception {
		server.join("Ola");
		EconManager.setBalance("Ola", 5);
		// Each line is refused in turn: eco from a non-op player, each action on Nia who has no
		// account, a non-number, an unknown action and an extra argument.
		for (String line : new String[] { "Ola /eco set Ola 100", "eco add Nia 1", "eco remove Nia 1", "eco set Nia 1",
				"eco add Ola five", "eco give Ola 1", "eco set Ola 1 2" }) {
			server.run(line);
			assertEquals(line, 5.0, EconManager.getBalance("Ola"), 0);
		}
		assertFalse(EconManager.hasAccount("Nia"));
	}
}
