/*
 * Immutable description of a portal service, set once in the constructor; DIFJob.getResultService
 * hands back the success or failure instance from the job properties.
 */
package tasks.job;

/** Um serviço do portal (aplicação, media, serviço, stage) a mostrar quando o job termina. */
public class DIFJobMandatoryServiceParams {

	private final String application;

	private final String media;

	private final String service;

	private final String stage;

	public DIFJobMandatoryServiceParams(String application, String media, String service, String stage) {
		this.application = application;
		this.media = media;
		this.service = service;
		this.stage = stage;
	}

	public String getApplication() {
		return application;
	}

	public String getMedia() {
		return media;
	}

	public String getService() {
		return service;
	}

	public String getStage() {
		return stage;
	}

	/**
	 * With "1", "2", "svc" and "3" this yields "1/2/svc/3"; a null part prints as null.
	 */
	public String toString() {
		return application + "/" + media + "/" + service + "/" + stage;
	}
}
