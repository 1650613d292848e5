/*
 * Drives the crawl key through a client player and a server player that share one UUID. A client
 * tick with C held must put both into the crawling tag, the SWIMMING pose and a 0.15 box; a server
 * tick must damp horizontal motion, and releasing the key must restore standing. Other cases check
 * that state is sent only on key changes, that START phases are ignored, that non-player entities
 * keep their size and that a missing key mapping changes nothing.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.RunMod;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.fnafvirusmod.entity.FreddyEntity;
import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.procedures.CrawlHandler;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class CrawlTest {
	private Minecraft minecraft;
	private ServerLevel server;
	private ServerPlayer serverPlayer;
	private Player clientPlayer;

	@BeforeEach
	void joinWorld() throws Exception {
		server = TestWorld.create();
		serverPlayer = RunMod.player(server, 0.5, 64, 0.5);
		Level client = new Level(null, true);
		clientPlayer = new Player(client);
		// The client copy takes the server player's UUID, so both stand for the same player.
		clientPlayer.setUUID(serverPlayer.m_20148_());
		client.addFreshEntity(clientPlayer);
		minecraft = Minecraft.m_91087_();
		// Wires the client player and the integrated server into the Minecraft instance that
		// minecraft.tick() later drives.
		minecraft.f_91074_ = clientPlayer;
		minecraft.singleplayerServer = server.m_7654_();
	}

	@AfterEach
	void releaseKey() {
		// Releases C and ticks after every test, so key state held in KeyMapping does not carry
		// into the next test.
		KeyMapping.set(GLFW.GLFW_KEY_C, false);
		minecraft.tick();
	}

	private static void assertSize(Entity entity, double width, double height, double eyeHeight) {
		AABB box = entity.m_20191_();
		// Width is measured along x only; the eye height is taken relative to the entity's y.
		assertEquals(width, box.f_82291_ - box.f_82288_, 1.0E-6);
		assertEquals(height, box.f_82292_ - box.f_82289_, 1.0E-6);
		assertEquals(eyeHeight, entity.m_20188_() - entity.m_20186_(), 1.0E-6);
	}

	private static void assertCrawling(Player player) {
		assertTrue(player.getPersistentData().m_128471_(CrawlHandler.CRAWLING_TAG));
		assertEquals(Pose.SWIMMING, player.m_20089_());
		// Crawling means a box 0.15 wide and tall with eyes at 0.08, against 0.6 by 1.8 with eyes
		// at 1.62 when standing.
		assertSize(player, 0.15, 0.15, 0.08);
	}

	private static void assertStanding(Player player) {
		assertFalse(player.getPersistentData().m_128471_(CrawlHandler.CRAWLING_TAG));
		assertEquals(Pose.STANDING, player.m_20089_());
		assertSize(player, 0.6, 1.8, 1.62);
	}

	@Test
	void holdingTheCrawlKeyCrawlsOnBothSidesAndReleasingStands() {
		KeyMapping.set(GLFW.GLFW_KEY_C, true);
		minecraft.tick();
		assertCrawling(clientPlayer);
		assertCrawling(serverPlayer);

		serverPlayer.m_20334_(0.2, -0.1, 0.2);
		server.tick();
		assertCrawling(serverPlayer);
		Vec3 motion = serverPlayer.m_20184_();
		// Horizontal motion of 0.2 becomes 0.07 after one server tick, that is 0.35 of its value,
		// while the vertical -0.1 is left alone.
		assertEquals(0.07, motion.f_82479_, 1.0E-9);
		assertEquals(-0.1, motion.f_82480_, 1.0E-9);
		assertEquals(0.07, motion.f_82481_, 1.0E-9);

		KeyMapping.set(GLFW.GLFW_KEY_C, false);
		minecraft.tick();
		assertStanding(clientPlayer);
		assertStanding(serverPlayer);
	}

	@Test
	void aStatePacketIsSentOnlyWhenTheKeyChanges() {
		KeyMapping.set(GLFW.GLFW_KEY_C, true);
		minecraft.tick();
		// Forces the server copy to stand while the key stays held. The next tick must not resend
		// crawling, so the two sides stay different.
		CrawlHandler.setCrawling(serverPlayer, false);
		minecraft.tick();
		assertStanding(serverPlayer);
		assertCrawling(clientPlayer);
	}

	@Test
	void startPhasesAreIgnored() {
		KeyMapping.set(GLFW.GLFW_KEY_C, true);
		// Only a START client tick is posted, and it must not react to the held key.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		assertStanding(clientPlayer);
		assertStanding(serverPlayer);

		CrawlHandler.setCrawling(serverPlayer, true);
		serverPlayer.m_20334_(0.2, 0, 0.2);
		// A START player tick must leave the 0.2 x motion undamped, unlike the full server tick in
		// the first test.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, serverPlayer));
		assertEquals(0.2, serverPlayer.m_20184_().f_82479_, 1.0E-9);
	}

	@Test
	void otherEntitiesKeepTheirSize() {
		FreddyEntity freddy = TestWorld.spawn(FnafVirusModModEntities.FREDDY.get(), server, 3, 64, 3);
		// The crawling tag set on a Freddy, followed by a size refresh, must leave its 0.6 by 1.8
		// box and an eye height of 1.8 × 0.85 = 1.53.
		freddy.getPersistentData().m_128379_(CrawlHandler.CRAWLING_TAG, true);
		freddy.m_6210_();
		assertSize(freddy, 0.6, 1.8, 1.8 * 0.85);
	}

	@Test
	void withoutACrawlKeyNothingChanges() {
		var mappings = minecraft.f_91066_.f_92059_;
		// Empties the key mapping list so no crawl mapping exists; the finally block restores it
		// because the Minecraft instance is shared across tests.
		minecraft.f_91066_.f_92059_ = new KeyMapping[0];
		try {
			KeyMapping.set(GLFW.GLFW_KEY_C, true);
			minecraft.tick();
			assertStanding(clientPlayer);
			assertStanding(serverPlayer);
		} finally {
			minecraft.f_91066_.f_92059_ = mappings;
		}
	}
}
