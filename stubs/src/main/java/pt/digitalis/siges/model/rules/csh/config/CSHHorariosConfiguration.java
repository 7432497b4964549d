/*
 * Stand-in for the maker's timetable configuration (CSHHorariosConfiguration): one instance whose entries a caller
 * sets; an entry not set is null.
 */
package pt.digitalis.siges.model.rules.csh.config;

import pt.digitalis.utils.config.ConfigurationException;

public class CSHHorariosConfiguration {

	private static CSHHorariosConfiguration instance = new CSHHorariosConfiguration();

	public static CSHHorariosConfiguration getInstance() throws ConfigurationException {
		return instance;
	}

	private String instituicao;

	private String horarioAlunoStatusInscricaoExclusao;

	private String horarioAlunoTipoInscricaoExclusao;

	public String getInstituicao() {
		return instituicao;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	public String getHorarioAlunoStatusInscricaoExclusao() {
		return horarioAlunoStatusInscricaoExclusao;
	}

	public void setHorarioAlunoStatusInscricaoExclusao(String horarioAlunoStatusInscricaoExclusao) {
		this.horarioAlunoStatusInscricaoExclusao = horarioAlunoStatusInscricaoExclusao;
	}

	public String getHorarioAlunoTipoInscricaoExclusao() {
		return horarioAlunoTipoInscricaoExclusao;
	}

	public void setHorarioAlunoTipoInscricaoExclusao(String horarioAlunoTipoInscricaoExclusao) {
		this.horarioAlunoTipoInscricaoExclusao = horarioAlunoTipoInscricaoExclusao;
	}
}
