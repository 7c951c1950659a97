/*
 * Tests dry pipes and nozzles, and JUnit gives every test fresh fields: a water model, a nozzle at
 * (1, 2, 3) and a pipe with its default delay. The tests cover delays and change events, pins and
 * their limits, placing the nozzle on shapes, dependency snapshots and replacement tasks, clones,
 * restore objects, equality and serialization.
 */
package eltabex.domain.devices.sprayers;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.*;
import java.util.*;

import javax.measure.unit.SI;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

import org.junit.Test;

import eltabex.domain.IPyroObject;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.DepList;
import eltabex.domain.devices.FreePointGeom;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.signals.LogicOutPin;

import thunderheadeng.geometry.objs.*;
import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.scene3d.geom.IPrimProps;
import thunderheadeng.units.UnitDouble;

public class SprayersTest {
	private final SprayModel d_water = new SprayModel("water");
	private final Nozzle d_nozzle = new Nozzle("n", d_water, new FreePointLoc(1, 2, 3));
	private final DryPipe d_pipe = new DryPipe("p");
	private int d_events;

	private static UnitDouble seconds(double value) {
		return new UnitDouble(value, SI.SECOND);
	}
	/**
	 * Sets a node with one shape and returns the location the nozzle snapped to.
	 */
	private FreePointLoc placedOn(IGeom geom) {
		d_nozzle.setGeom(GeomNodeUtil.newNode(geom));
		return d_nozzle.getLocation();
	}

	@Test
	public void dryPipeDelayAndPins() {
		d_pipe.addListener(devc -> d_events++);
		// A pipe made from a name alone is expected to start at 30 seconds, and one setDelay
		// should reach the listener as exactly one event.
		assertEquals(seconds(30), d_pipe.getDelay());
		d_pipe.setDelay(seconds(45));
		assertEquals(seconds(45), d_pipe.getDelay());
		assertEquals(1, d_events);
		// Three connections from the same alarm pin are all accepted, so the pipe's input is not
		// limited to one as the nozzle's is.
		for (int i = 0; i < 3; i++) {
			assertTrue(d_pipe.getInputPin().connect(d_nozzle.getNozzleAlarmPin()));
		}
		assertEquals(List.of(d_pipe.getOutputPin()), d_pipe.getOutputPins());
		assertSame(d_pipe, d_pipe.getOutputPin().getAttachedSource());
	}

	@Test
	public void nozzlePinsAndRecordType() {
		assertTrue(d_nozzle.getInputPin().connect(d_pipe.getOutputPin()));
		// The nozzle's input holds one connection at most, so the second connect is refused.
		assertFalse(d_nozzle.getInputPin().connect(d_pipe.getOutputPin()));
		var alarm = (LogicOutPin)d_nozzle.getOutputPins().get(0);
		assertEquals("Nozzle", alarm.getName());
		assertSame(d_nozzle, alarm.getAttachedSource());
		var types = new ArrayList<String>();
		d_nozzle.getCustomFDSTypes(types);
		assertEquals(List.of("DEVC"), types);
	}

	@Test
	public void placingMovesAndTheSaveTaskPutsBack() {
		// The task records (1, 2, 3) here, before any move, so running it later puts that location
		// back.
		var save = d_nozzle.taskSaveGeometry();
		assertEquals(new FreePointLoc(4, 5, 6), placedOn(new Point(4, 5, 6)));
		var shift = new Matrix4d();
		// Setting a Matrix4d from a vector alone gives a pure translation, which moves (4, 5, 6)
		// to (5, 5, 6).
		shift.set(new Vector3d(1, 0, 0));
		d_nozzle.transform(shift);
		assertEquals(new FreePointLoc(5, 5, 6), ((FreePointGeom)d_nozzle.getGeom().getLocalGeom()).loc);
		assertEquals(new IPrimProps.Vertex(Color.BLUE, 10), d_nozzle.getDisplayGeom(null).props());
		save.run();
		assertEquals(new FreePointLoc(1, 2, 3), d_nozzle.getLocation());
		assertEquals(new FreePointLoc(7, 8, 9), placedOn(new FreePointGeom(new FreePointLoc(7, 8, 9))));
	}

	@Test
	public void placingOnSegmentsBoxesAndOtherShapes() {
		// From (1, 2, 3), t = 30 / 25 = 1.2 is clamped to 1, which gives the end (0, 0, 0).
		assertEquals(new FreePointLoc(0, 0, 0), placedOn(new LineSeg(new Point(-5, 0, 0), new Point(0, 0, 0))));
		// From (0, 0, 0), toHere is (1, -1, 0) and dir is (2, 0, 0), so t = 2 / 4 = 0.5 and the
		// nozzle lands at (0, 1, 0).
		assertEquals(new FreePointLoc(0, 1, 0), placedOn(new LineSeg(new Point(-1, 1, 0), new Point(1, 1, 0))));
		// From (0, 1, 0), x is raised to the box's minimum of 2, while y and z are already in
		// range.
		assertEquals(new FreePointLoc(2, 1, 0), placedOn(new BlockGeom(new Point(2, 0, -1), new Point(3, 2, 1))));
		// (2, 1, 0) is inside this box, so it stays put.
		assertEquals(new FreePointLoc(2, 1, 0), placedOn(new BlockGeom(new Point(0, 0, -1), new Point(3, 2, 1))));
		// Neither an unknown shape nor the empty node moves the nozzle.
		assertEquals(new FreePointLoc(2, 1, 0), placedOn(new IGeom() {}));
		d_nozzle.setGeom(GeomNodeUtil.EMPTY_NODE);
		assertEquals(new FreePointLoc(2, 1, 0), d_nozzle.getLocation());
	}

	@Test
	public void sprayModelIsAStrongDependencyThatCanBeReplaced() {
		var deps = new DepList();
		d_nozzle.takeDepSnapshot(deps);
		assertEquals(Map.of(d_water, DLink.STRONG), deps);
		d_nozzle.addListener(devc -> d_events++);
		var mist = new SprayModel("mist");
		d_nozzle.taskReplaceDep(d_water, mist).run();
		assertSame(mist, d_nozzle.getSprayModel());
		assertEquals(1, d_events);
	}

	@Test
	public void dependencyRulesForOtherObjects() {
		// Only null and the spray model are expected to survive, and the pipe is dropped as a
		// replacement for a spray model.
		var objs = new HashSet<IPyroObject>(Arrays.asList(null, d_water, d_pipe));
		d_nozzle.removeInvalidReplacements(d_water, objs);
		assertEquals(new HashSet<>(Arrays.asList(null, d_water)), objs);
		// This model equals the nozzle's by name but is a different object, and the test expects
		// no task for it.
		assertNull(d_nozzle.taskReplaceDep(new SprayModel("water"), d_water));
		var deps = new DepList();
		// A nozzle without a model records no dependency.
		new Nozzle("bare", null).takeDepSnapshot(deps);
		assertTrue(deps.isEmpty());
	}

	@Test
	public void clonesAreEqualWithPinsOfTheirOwn() {
		var pipe = (DryPipe)d_pipe.clone();
		var nozzle = d_nozzle.clone();
		assertEquals(d_pipe, pipe);
		assertEquals(d_nozzle, nozzle);
		assertSame(pipe, pipe.getInputPin().getOwner());
		assertSame(pipe, pipe.getOutputPin().getAttachedSource());
		assertSame(nozzle, nozzle.getInputPin().getOwner());
		assertSame(nozzle, nozzle.getNozzleAlarmPin().getAttachedSource());
		// Connecting the clone's input leaves the original's empty, so the two do not share
		// connections.
		nozzle.getInputPin().connect(pipe.getOutputPin());
		assertTrue(d_nozzle.getInputPin().getConnections().isEmpty());
	}

	@Test
	public void restoreObjectsBringChangedDevicesBackWithOneEvent() {
		// The snapshots are taken after this connection and the 45 s delay. The imprints must undo
		// the later 10 s delay, the move to the origin, the foam model and the cleared
		// connections.
		d_nozzle.getInputPin().connect(d_pipe.getOutputPin());
		d_pipe.setDelay(seconds(45));
		var pipeSnapshot = d_pipe.getRestoreObject();
		var nozzleSnapshot = d_nozzle.getRestoreObject();
		assertEquals(d_pipe, pipeSnapshot);
		assertEquals(d_nozzle, nozzleSnapshot);
		d_pipe.setDelay(seconds(10));
		d_nozzle.setLocation(new FreePointLoc());
		d_nozzle.setSprayModel(new SprayModel("foam"));
		var pin = d_nozzle.getInputPin();
		pin.setConnections(List.of());
		// The listener is added only now, so the count covers only the imprint, which is expected
		// to notify once in all.
		d_nozzle.addListener(devc -> d_events++);
		d_pipe.imprint(pipeSnapshot);
		d_nozzle.imprint(nozzleSnapshot);
		assertEquals(pipeSnapshot, d_pipe);
		assertEquals(nozzleSnapshot, d_nozzle);
		// The imprint restores connections into the nozzle's existing pin object instead of
		// replacing it.
		assertSame(pin, d_nozzle.getInputPin());
		assertEquals(1, d_events);
	}

	@Test
	public void anotherDelayNameModelOrLocationIsUnequal() {
		// Delay, name, model and location each take part in equality.
		assertNotEquals(d_pipe, new DryPipe("p", seconds(45)));
		assertNotEquals(d_pipe, new DryPipe("q"));
		assertNotEquals(d_nozzle, new Nozzle("n", new SprayModel("mist"), new FreePointLoc(1, 2, 3)));
		assertNotEquals(d_nozzle, new Nozzle("n", d_water));
	}

	@Test(expected = ClassCastException.class)
	public void imprintOfAnotherKindOfDeviceThrows() {
		d_pipe.imprint(d_nozzle);
	}

	@Test
	public void savedNozzleComesBackEqual() throws Exception {
		var bytes = new ByteArrayOutputStream();
		try (var out = new ObjectOutputStream(bytes)) {
			out.writeObject(d_nozzle);
		}
		try (var in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			var nozzle = (Nozzle)in.readObject();
			assertEquals(d_nozzle, nozzle);
			assertSame(nozzle, nozzle.getNozzleAlarmPin().getAttachedSource());
		}
	}
}
