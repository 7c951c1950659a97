package eltabex.domain.signals;

import eltabex.domain.devices.ISourceDevice;

/** An output pin that gives a logic signal. */
public class LogicOutPin implements IOutPin {
	static final long serialVersionUID = 1L;

	private ISourceDevice d_source;
	private final String d_name;

	/** Creates an unnamed pin of source. */
	public LogicOutPin(ISourceDevice source) { this(source, null); }
	public LogicOutPin(ISourceDevice source, String name) {
		d_source = source;
		d_name = name;
	}

	public String getName() { return d_name; }
	@Override
	public ISourceDevice getAttachedSource() { return d_source; }
	public void setSource(ISourceDevice source) { d_source = source; }

	/** @return a pin with this one's name whose source is newSource */
	public LogicOutPin clone(ISourceDevice newSource) { return new LogicOutPin(newSource, d_name); }
}
