package com.elbedor.contentnode.publish;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.IWorkPhase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A phase of a long-running content-management job (publish, bundle export or import) that reports
 * its progress: units of work added and done, sub phases weighted against each other.
 * {@link #getProgress()} is the progress of the phase's own units, {@link #getAbsoluteProgress()}
 * that of the phase with all its sub phases (percent).
 */
public class CNWorkPhase implements IWorkPhase {

	/** parent phase (null for the root) */
	protected IWorkPhase parent;

	/** id */
	protected String id;

	/** name */
	protected String name;

	/** sub phases */
	protected List subPhases = new ArrayList();

	/** weight against the sibling phases */
	protected int weight = 1;

	/** units of work */
	protected int work;

	/** units of work done */
	protected int doneWork;

	/** begun */
	protected boolean begun;

	/** done */
	protected boolean done;

	/** success of a finished phase (null while not finished) */
	protected Boolean success;

	/**
	 * Create a phase
	 * @param parent parent phase (null for the root)
	 * @param id id
	 * @param name name
	 */
	public CNWorkPhase(IWorkPhase parent, String id, String name) {
		this.parent = parent;
		this.id = id;
		this.name = name;
	}

	/**
	 * Get the id
	 * @return id
	 */
	public String getId() {
		return id;
	}

	public void init() {
		work = 0;
		doneWork = 0;
		begun = false;
		done = false;
		success = null;
		for (Iterator iterator = subPhases.iterator(); iterator.hasNext();) {
			((IWorkPhase) iterator.next()).init();
		}
	}

	public void begin() {
		begun = true;
	}

	public void done() {
		begun = true;
		done = true;
		doneWork = work;
	}

	public void finish(boolean success) throws NodeException {
		for (Iterator iterator = subPhases.iterator(); iterator.hasNext();) {
			((IWorkPhase) iterator.next()).finish(success);
		}
		done();
		this.success = Boolean.valueOf(success);
	}

	/**
	 * Check whether the phase was finished successfully
	 * @return true when finished with success, false when finished without, null while not finished
	 */
	public Boolean getSuccess() {
		return success;
	}

	public IWorkPhase createSubPhase(String id, String name) {
		CNWorkPhase subPhase = new CNWorkPhase(this, id, name);

		subPhases.add(subPhase);
		return subPhase;
	}

	public void addWork(int work) {
		this.work += work;
	}

	public void doneWork() {
		doneWork(1);
	}

	public void doneWork(int work) {
		doneWork = Math.min(this.work, doneWork + work);
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Get the weight
	 * @return weight
	 */
	public int getWeight() {
		return weight;
	}

	public int getWork() {
		return work;
	}

	public int getDoneWork() {
		return doneWork;
	}

	public String getName() {
		return name;
	}

	public int getProgress() {
		if (done) {
			return 100;
		}
		return work > 0 ? doneWork * 100 / work : 0;
	}

	public int getAbsoluteProgress() {
		if (done) {
			return 100;
		}
		if (subPhases.isEmpty()) {
			return getProgress();
		}
		// the own units count as one more part of weight 1 when there are any
		int totalWeight = work > 0 ? 1 : 0;
		int weighted = work > 0 ? getProgress() : 0;

		for (Iterator iterator = subPhases.iterator(); iterator.hasNext();) {
			CNWorkPhase subPhase = (CNWorkPhase) iterator.next();

			totalWeight += subPhase.weight;
			weighted += subPhase.getAbsoluteProgress() * subPhase.weight;
		}
		return totalWeight > 0 ? weighted / totalWeight : 0;
	}

	public void renderRecursiveWorkPhase(StringBuffer buffer, int depth) {
		for (int i = 0; i < depth; i++) {
			buffer.append("  ");
		}
		buffer.append(name).append(" (").append(id).append("): ").append(doneWork).append("/").append(work).append(", ").append(getAbsoluteProgress()).append("%");
		if (done) {
			buffer.append(" done");
		}
		buffer.append("\n");
		for (Iterator iterator = subPhases.iterator(); iterator.hasNext();) {
			((IWorkPhase) iterator.next()).renderRecursiveWorkPhase(buffer, depth + 1);
		}
	}
}
