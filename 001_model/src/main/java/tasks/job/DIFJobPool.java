package tasks.job;

import java.util.HashMap;
import java.util.Map;

/** Os jobs do portal, um por chave. */
public class DIFJobPool {

	private static final DIFJobPool instance = new DIFJobPool();

	private final Map<String, DIFJob> jobs = new HashMap<String, DIFJob>();

	public static DIFJobPool getInstance() {
		return instance;
	}

	/** Regista um job com esta chave e, se start, arranca-o; se a chave já tem job, lança DIFJobAlreadyExistException. */
	public synchronized DIFJob createJob(String key, DIFJobMandatoryProperties properties, boolean start)
			throws DIFJobAlreadyExistException {
		if (jobs.containsKey(key))
			throw new DIFJobAlreadyExistException(key);
		DIFJob job = new DIFJob(key, properties);
		jobs.put(key, job);
		if (start)
			job.start();
		return job;
	}

	public synchronized DIFJob getJob(String key) {
		return jobs.get(key);
	}
}
