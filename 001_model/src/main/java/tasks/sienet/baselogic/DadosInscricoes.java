/*
 * One chosen subject for an exam-period enrolment, filled through the constructor. The year,
 * duration and subject codes are public mutable fields, and the other four have getters only.
 */
package tasks.sienet.baselogic;

/** Uma disciplina escolhida para inscrição numa época de exames, tal como vem no pedido. */
public class DadosInscricoes {

	public String cdLectivo;

	public String cdDuracao;

	public String cdDiscip;

	private String cdTurma;

	private String configId;

	private String tipoDisciplina;

	private String infoDiscip;

	/**
	 * All seven are Strings stored unchecked, so swapping two arguments still compiles.
	 */
	public DadosInscricoes(String cdLectivo, String cdDuracao, String cdDiscip, String cdTurma, String configId,
			String tipoDisciplina, String infoDiscip) {
		this.cdLectivo = cdLectivo;
		this.cdDuracao = cdDuracao;
		this.cdDiscip = cdDiscip;
		this.cdTurma = cdTurma;
		this.configId = configId;
		this.tipoDisciplina = tipoDisciplina;
		this.infoDiscip = infoDiscip;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public String getConfigId() {
		return configId;
	}

	public String getTipoDisciplina() {
		return tipoDisciplina;
	}

	public String getInfoDiscip() {
		return infoDiscip;
	}
}
