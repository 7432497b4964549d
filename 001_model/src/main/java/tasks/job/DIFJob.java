package tasks.job;

/** Um job do pool: corre o seu processo numa thread própria, item a item, com as pausas pedidas. */
public class DIFJob implements Runnable {

	public enum State {
		CREATED, RUNNING, FINISHED, FAILED
	}

	private final String key;

	private final DIFJobMandatoryProperties properties;

	private volatile State state = State.CREATED;

	private volatile long itemsDone;

	private volatile long totalItems;

	private volatile Exception error;

	private Thread thread;

	DIFJob(String key, DIFJobMandatoryProperties properties) {
		this.key = key;
		this.properties = properties;
		this.totalItems = properties.getTotalItem();
	}

	/** Arranca o processo (uma só vez). */
	public synchronized void start() {
		if (thread == null) {
			state = State.RUNNING;
			thread = new Thread(this, "DIFJob " + key);
			thread.setDaemon(true);
			thread.start();
		}
	}

	public void run() {
		DIFJobProcess process = properties.getProcessJob();
		try {
			long counted = process.prepare();
			if (properties.getTotalItem() <= 0)
				totalItems = counted;
			while (process.processNextItem()) {
				itemsDone++;
				if (properties.getSleepTime() > 0 && properties.getExecBeforeSleep() > 0
						&& itemsDone % properties.getExecBeforeSleep() == 0)
					Thread.sleep(properties.getSleepTime());
			}
			state = State.FINISHED;
		} catch (Exception e) {
			error = e;
			state = State.FAILED;
		}
	}

	/** Espera até millis ms que o processo termine; true se terminou. */
	public boolean waitFor(long millis) throws InterruptedException {
		Thread running;
		synchronized (this) {
			running = thread;
		}
		if (running != null)
			running.join(millis);
		return state == State.FINISHED || state == State.FAILED;
	}

	/** O serviço a mostrar no fim: o de sucesso ou o de falha; null enquanto corre. */
	public DIFJobMandatoryServiceParams getResultService() {
		return state == State.FINISHED ? properties.getSuccessServ()
				: state == State.FAILED ? properties.getFailServ() : null;
	}

	public String getKey() {
		return key;
	}

	public DIFJobMandatoryProperties getProperties() {
		return properties;
	}

	public State getState() {
		return state;
	}

	public long getItemsDone() {
		return itemsDone;
	}

	public long getTotalItems() {
		return totalItems;
	}

	public Exception getError() {
		return error;
	}
}
