/*
 * Tests the simulation-control base through the StopCtrl example. It checks that the device writes
 * a CTRL record and has no geometry. It checks that a clone owns its pin and that a restore object
 * brings the clone back into line with the original. It also checks that pausing and resuming with
 * no change in between sends no event.
 */
package eltabex.domain.devices.simctrl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import eltabex.Example.StopCtrl;
import eltabex.domain.signals.LogicOutPin;

import thunderheadeng.geometry.objs.node.GeomNodeUtil;

public class ASimCtrlDeviceTest {
	private int d_events;

	@Test
	public void controlDeviceWritesCtrlAndCopies() {
		var ctrl = new StopCtrl("stop");
		var types = new ArrayList<String>();
		ctrl.getCustomFDSTypes(types);
		assertEquals(List.of("CTRL"), types);
		assertSame(GeomNodeUtil.EMPTY_NODE, ctrl.getGeom());
		assertTrue(ctrl.getInputPin().connect(new LogicOutPin(null)));
		var snapshot = ctrl.getRestoreObject();
		var clone = (StopCtrl)ctrl.clone();
		assertEquals(ctrl, clone);
		assertSame(clone, clone.getInputPin().getOwner());
		// Only the clone's connections are emptied, so the inequality shows its pin list is
		// separate from the original's.
		clone.getInputPin().setConnections(List.of());
		assertNotEquals(ctrl, clone);
		clone.imprint(snapshot);
		assertEquals(ctrl, clone);
	}

	@Test
	public void pauseWithoutChangeSendsNoEvent() {
		var ctrl = new StopCtrl("stop") {
			void idle() {
				pauseUpdates();
				resumeUpdates();
			}
		};
		ctrl.addListener(devc -> d_events++);
		ctrl.idle();
		assertEquals(0, d_events);
	}
}
