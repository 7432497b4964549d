package tasks.sianet.data;

import pt.digitalis.cgd.rgpd.CGDConsentStatus;

/**
 * A matrícula online do aluno na sessão: o ano lectivo e número da matrícula, o curso e aluno, o ano/semestre
 * curricular, se é uma reinscrição, o consentimento dado à CGD e se o envio da ficha à CGD correu bem.
 */
public class SessionMatricula {

	private String cdLectivo;
	private Long cdMatricula;
	private Integer cdCurso;
	private Long cdAluno;
	private Integer anoSemestre;
	private boolean reinscricao;
	private CGDConsentStatus CGDConsentStatus;
	private Boolean envioWSCGDSucesso;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public Long getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(Long cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public Integer getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(Integer cdCurso) {
		this.cdCurso = cdCurso;
	}

	public Long getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(Long cdAluno) {
		this.cdAluno = cdAluno;
	}

	public Integer getAnoSemestre() {
		return anoSemestre;
	}

	public void setAnoSemestre(Integer anoSemestre) {
		this.anoSemestre = anoSemestre;
	}

	public boolean isReinscricao() {
		return reinscricao;
	}

	public void setReinscricao(boolean reinscricao) {
		this.reinscricao = reinscricao;
	}

	public CGDConsentStatus getCGDConsentStatus() {
		return CGDConsentStatus;
	}

	public void setCGDConsentStatus(CGDConsentStatus CGDConsentStatus) {
		this.CGDConsentStatus = CGDConsentStatus;
	}

	public Boolean getEnvioWSCGDSucesso() {
		return envioWSCGDSucesso;
	}

	public void setEnvioWSCGDSucesso(Boolean envioWSCGDSucesso) {
		this.envioWSCGDSucesso = envioWSCGDSucesso;
	}
}
