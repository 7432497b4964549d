/*
 * Stand-in for the maker's course-unit sheet configuration (FUCConfiguration): one instance whose entries a caller
 * sets; the continuous consultation of course units is off until set.
 */
package pt.digitalis.siges.model.rules.fuc.config;

import pt.digitalis.utils.config.ConfigurationException;

public class FUCConfiguration {

	private static FUCConfiguration instance = new FUCConfiguration();

	public static FUCConfiguration getInstance() throws ConfigurationException {
		return instance;
	}

	private Boolean consultaContinuaUnidadesCurriculares = Boolean.FALSE;

	public Boolean getConsultaContinuaUnidadesCurriculares() {
		return consultaContinuaUnidadesCurriculares;
	}

	public void setConsultaContinuaUnidadesCurriculares(Boolean consultaContinuaUnidadesCurriculares) {
		this.consultaContinuaUnidadesCurriculares = consultaContinuaUnidadesCurriculares;
	}
}
