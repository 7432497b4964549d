/*
 * Holds one activation request as twelve Strings: its activacaoId, the login, passwd and email,
 * the groupID, reaproveitamento and dtRegisto, and five cd fields. ActivationRegistrationHome
 * inserts whole instances, finds them by id or by those cd fields, and deletes them by id.
 */
package model.sigesadmin.dao.autoregisto;

/** Um pedido de activação de um auto-registo. */
public class ActivationRegistrationData {

	private String activacaoId;

	private String login;

	/**
	 * Stored and returned exactly as set, like every other field of the class.
	 */
	private String passwd;

	private String groupID;

	private String reaproveitamento;

	/**
	 * dtRegisto is a String, so this class fixes no date format for it.
	 */
	private String dtRegisto;

	/**
	 * These five cd fields are the same five filters that
	 * ActivationRegistrationHome.findActivationRegistration takes, in the same order: cdAluno,
	 * cdCurso, cdCandidato, cdLectivo, cdFuncionario.
	 */
	private String cdAluno;

	private String cdCurso;

	private String cdCandidato;

	private String cdLectivo;

	private String cdFuncionario;

	private String email;

	public String getActivacaoId() {
		return activacaoId;
	}

	public void setActivacaoId(String activacaoId) {
		this.activacaoId = activacaoId;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getReaproveitamento() {
		return reaproveitamento;
	}

	public void setReaproveitamento(String reaproveitamento) {
		this.reaproveitamento = reaproveitamento;
	}

	public String getDtRegisto() {
		return dtRegisto;
	}

	public void setDtRegisto(String dtRegisto) {
		this.dtRegisto = dtRegisto;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdCandidato() {
		return cdCandidato;
	}

	public void setCdCandidato(String cdCandidato) {
		this.cdCandidato = cdCandidato;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdFuncionario() {
		return cdFuncionario;
	}

	public void setCdFuncionario(String cdFuncionario) {
		this.cdFuncionario = cdFuncionario;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
