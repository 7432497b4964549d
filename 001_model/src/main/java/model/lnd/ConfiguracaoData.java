/*
 * Holds the grade-entry settings as plain String values with getters and setters and no logic.
 */
package model.lnd;

/**
 * A configuração do lançamento de notas (LND.T_CONFIG_LND).
 */
public class ConfiguracaoData {

	/**
	 * Flags are stored as text, not boolean, so BaseHome's conversion of S, Y, 1 or true never
	 * applies to them and callers compare the strings themselves.
	 */
	private String mostrarTipoAluno;

	private String imprimirPautaSeLancada;

	private String alterarDatas;

	/**
	 * A minimum grade kept as text, which matches the String notaMinimaImpressao that
	 * AlunoPautaHome.findAlunoPautaImpressao takes; a numeric column read through BaseHome comes
	 * in via BigDecimal.toPlainString, so 9.5 stays "9.5".
	 */
	private String notaMinimaImpressao;

	private String docEscolheNotaMinImp;

	private String existeNotaMinImpressao;

	private String activarSegurancaPautas;

	private String staEpoAviso;

	/**
	 * Stored beside staEpoAviso as a separate field, and nothing here keeps the two in step.
	 */
	private String dsStaEpoAviso;

	public String getMostrarTipoAluno() {
		return mostrarTipoAluno;
	}

	public void setMostrarTipoAluno(String mostrarTipoAluno) {
		this.mostrarTipoAluno = mostrarTipoAluno;
	}

	public String getImprimirPautaSeLancada() {
		return imprimirPautaSeLancada;
	}

	public void setImprimirPautaSeLancada(String imprimirPautaSeLancada) {
		this.imprimirPautaSeLancada = imprimirPautaSeLancada;
	}

	public String getAlterarDatas() {
		return alterarDatas;
	}

	public void setAlterarDatas(String alterarDatas) {
		this.alterarDatas = alterarDatas;
	}

	public String getNotaMinimaImpressao() {
		return notaMinimaImpressao;
	}

	public void setNotaMinimaImpressao(String notaMinimaImpressao) {
		this.notaMinimaImpressao = notaMinimaImpressao;
	}

	public String getDocEscolheNotaMinImp() {
		return docEscolheNotaMinImp;
	}

	public void setDocEscolheNotaMinImp(String docEscolheNotaMinImp) {
		this.docEscolheNotaMinImp = docEscolheNotaMinImp;
	}

	public String getExisteNotaMinImpressao() {
		return existeNotaMinImpressao;
	}

	public void setExisteNotaMinImpressao(String existeNotaMinImpressao) {
		this.existeNotaMinImpressao = existeNotaMinImpressao;
	}

	public String getActivarSegurancaPautas() {
		return activarSegurancaPautas;
	}

	public void setActivarSegurancaPautas(String activarSegurancaPautas) {
		this.activarSegurancaPautas = activarSegurancaPautas;
	}

	public String getStaEpoAviso() {
		return staEpoAviso;
	}

	public void setStaEpoAviso(String staEpoAviso) {
		this.staEpoAviso = staEpoAviso;
	}

	public String getDsStaEpoAviso() {
		return dsStaEpoAviso;
	}

	public void setDsStaEpoAviso(String dsStaEpoAviso) {
		this.dsStaEpoAviso = dsStaEpoAviso;
	}

}
