package Jdts.Client;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** A test class of this package: the stand-in server runs for its tests, with default settings. */
abstract class StandInTest {
	static StandIn standIn;

	@BeforeAll
	static void start() throws Exception {
		StandIn.resetSettings();
		standIn = new StandIn();
	}

	@AfterAll
	static void stop() {
		standIn.server.stop();
	}
}
