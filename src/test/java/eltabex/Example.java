/*
 * Runs a short script through the device classes and prints what each step gives. It feeds a
 * nozzle from a dry pipe, places the nozzle on a point and swaps its spray model through a task.
 * It then takes a restore object, changes the nozzle and imprints the restore object back. Last,
 * it connects the nozzle's alarm to a control device defined here and collects the FDS record
 * types that both devices write.
 */
package eltabex;

import java.util.ArrayList;

import javax.measure.unit.SI;

import eltabex.domain.IImprintable;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.simctrl.ASimCtrlDevice;
import eltabex.domain.devices.sprayers.DryPipe;
import eltabex.domain.devices.sprayers.Nozzle;
import eltabex.domain.devices.sprayers.SprayModel;
import eltabex.domain.geom.FreePointLoc;

import thunderheadeng.geometry.objs.Point;
import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.units.UnitDouble;

/** A caller's short use of the devices. */
public final class Example {
	/** A simulation-control device of the caller's own. */
	public static class StopCtrl extends ASimCtrlDevice {
		public StopCtrl(String name) { super(name); }

		@Override
		public IDevice getRestoreObject() { return IImprintable.imprintOn(new StopCtrl(getName()), this); }
	}

	public static void main(String[] args) {
		var pipe = new DryPipe("pipe", new UnitDouble(45, SI.SECOND));
		System.out.println("pipe delay: " + pipe.getDelay());
		var nozzle = new Nozzle("nozzle", new SprayModel("water"), new FreePointLoc(1, 2, 3));
		nozzle.getInputPin().connect(pipe.getOutputPin());
		System.out.println("nozzle fed by: " + nozzle.getInputPin().getConnections().get(0).getAttachedSource().getName());
		nozzle.setGeom(GeomNodeUtil.newNode(new Point(4, 5, 6)));
		// The old object is the nozzle's current model, which the nozzle depends on, so a task
		// comes back to run.
		nozzle.taskReplaceDep(nozzle.getSprayModel(), new SprayModel("mist")).run();
		System.out.println("moved, model replaced: " + nozzle.getLocation() + " " + nozzle.getSprayModel().getName());
		// The restore object is taken after the move to (4, 5, 6) and the switch to the mist
		// model. The imprint below therefore brings back that state, not the foam model and the
		// origin.
		var restore = nozzle.getRestoreObject();
		nozzle.setLocation(new FreePointLoc());
		nozzle.setSprayModel(new SprayModel("foam"));
		nozzle.imprint(restore);
		System.out.println("changed, restored: " + nozzle.getLocation() + " " + nozzle.getSprayModel().getName());
		var ctrl = new StopCtrl("stop");
		// Prints whether the control device's input pin took the connection.
		System.out.println("alarm to control: " + ctrl.getInputPin().connect(nozzle.getNozzleAlarmPin()));
		var types = new ArrayList<String>();
		nozzle.getCustomFDSTypes(types);
		ctrl.getCustomFDSTypes(types);
		System.out.println("FDS types: " + types);
	}
}
