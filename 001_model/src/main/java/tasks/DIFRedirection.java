/*
 * Holds the next portal target: application, media and stage as nullable Short, the service name,
 * and ordered string parameters, all printed by toString.
 */
package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/** O serviço do portal (aplicação, media, serviço, stage) para onde o pedido segue, e os parâmetros a passar-lhe. */
public class DIFRedirection {

	private Short application;

	private Short media;

	private String service;

	private Short stage;

	/**
	 * LinkedHashMap keeps parameters in the order they were added; re-adding a name replaces its
	 * value but keeps its first position.
	 */
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();

	public Short getApplication() {
		return application;
	}

	public void setApplication(Short application) {
		this.application = application;
	}

	public Short getMedia() {
		return media;
	}

	public void setMedia(Short media) {
		this.media = media;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Short getStage() {
		return stage;
	}

	public void setStage(Short stage) {
		this.stage = stage;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	/**
	 * With app 1, media 2, service x, stage 3 and a=b this gives "app 1 media 2 service x stage 3
	 * {a=b}"; unset fields print as null.
	 */
	public String toString() {
		return "app " + application + " media " + media + " service " + service + " stage " + stage + " " + parameters;
	}
}
