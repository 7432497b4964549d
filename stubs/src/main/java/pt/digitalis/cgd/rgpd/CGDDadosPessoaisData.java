/*
 * Stand-in for the maker's record of the personal data a person agreed to hand to the CGD bank (what
 * CGDConsentStatus.getDadosPessoaisData() gives): each consent is granted when its name (the getter's, without "get")
 * is among those given.
 */
package pt.digitalis.cgd.rgpd;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CGDDadosPessoaisData {

	private final Set<String> granted;

	public CGDDadosPessoaisData(String... granted) {
		this.granted = new HashSet<String>(Arrays.asList(granted));
	}

	public boolean getAutorizo1DadosBasicos() {
		return granted.contains("Autorizo1DadosBasicos");
	}

	public boolean getAutorizo2DadosIdentificacaoCodFinancas() {
		return granted.contains("Autorizo2DadosIdentificacaoCodFinancas");
	}

	public boolean getAutorizo2DadosIdentificacaoCodigoPostal() {
		return granted.contains("Autorizo2DadosIdentificacaoCodigoPostal");
	}

	public boolean getAutorizo2DadosIdentificacaoConcelho() {
		return granted.contains("Autorizo2DadosIdentificacaoConcelho");
	}

	public boolean getAutorizo2DadosIdentificacaoDistrito() {
		return granted.contains("Autorizo2DadosIdentificacaoDistrito");
	}

	public boolean getAutorizo2DadosIdentificacaoEMail() {
		return granted.contains("Autorizo2DadosIdentificacaoEMail");
	}

	public boolean getAutorizo2DadosIdentificacaoEntidadeEmissoraPaisDocumentoIdentificacao() {
		return granted.contains("Autorizo2DadosIdentificacaoEntidadeEmissoraPaisDocumentoIdentificacao");
	}

	public boolean getAutorizo2DadosIdentificacaoEntidadePatronal() {
		return granted.contains("Autorizo2DadosIdentificacaoEntidadePatronal");
	}

	public boolean getAutorizo2DadosIdentificacaoEstadoCivil() {
		return granted.contains("Autorizo2DadosIdentificacaoEstadoCivil");
	}

	public boolean getAutorizo2DadosIdentificacaoFreguesia() {
		return granted.contains("Autorizo2DadosIdentificacaoFreguesia");
	}

	public boolean getAutorizo2DadosIdentificacaoLocalidade() {
		return granted.contains("Autorizo2DadosIdentificacaoLocalidade");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaCorrespondencia() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaCorrespondencia");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaCodigoPostal() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaCodigoPostal");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaConcelho() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaConcelho");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaDistrito() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaDistrito");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaFreguesia() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaFreguesia");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaLocalidade() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaLocalidade");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaMorada() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaMorada");
	}

	public boolean getAutorizo2DadosIdentificacaoMoradaResidenciaPais() {
		return granted.contains("Autorizo2DadosIdentificacaoMoradaResidenciaPais");
	}

	public boolean getAutorizo2DadosIdentificacaoNaturalidadeConcelho() {
		return granted.contains("Autorizo2DadosIdentificacaoNaturalidadeConcelho");
	}

	public boolean getAutorizo2DadosIdentificacaoNaturalidadeDistrito() {
		return granted.contains("Autorizo2DadosIdentificacaoNaturalidadeDistrito");
	}

	public boolean getAutorizo2DadosIdentificacaoNaturalidadeFreguesia() {
		return granted.contains("Autorizo2DadosIdentificacaoNaturalidadeFreguesia");
	}

	public boolean getAutorizo2DadosIdentificacaoNaturalidadePais() {
		return granted.contains("Autorizo2DadosIdentificacaoNaturalidadePais");
	}

	public boolean getAutorizo2DadosIdentificacaoNomeMae() {
		return granted.contains("Autorizo2DadosIdentificacaoNomeMae");
	}

	public boolean getAutorizo2DadosIdentificacaoNomePai() {
		return granted.contains("Autorizo2DadosIdentificacaoNomePai");
	}

	public boolean getAutorizo2DadosIdentificacaoPais() {
		return granted.contains("Autorizo2DadosIdentificacaoPais");
	}

	public boolean getAutorizo2DadosIdentificacaoPaisTelefone() {
		return granted.contains("Autorizo2DadosIdentificacaoPaisTelefone");
	}

	public boolean getAutorizo2DadosIdentificacaoPaisTelemovel() {
		return granted.contains("Autorizo2DadosIdentificacaoPaisTelemovel");
	}

	public boolean getAutorizo2DadosIdentificacaoPorContaOutrem() {
		return granted.contains("Autorizo2DadosIdentificacaoPorContaOutrem");
	}

	public boolean getAutorizo2DadosIdentificacaoProfissao() {
		return granted.contains("Autorizo2DadosIdentificacaoProfissao");
	}

	public boolean getAutorizo2DadosIdentificacaoSexo() {
		return granted.contains("Autorizo2DadosIdentificacaoSexo");
	}

	public boolean getAutorizo2DadosIdentificacaoSituacaoSocioProfissional() {
		return granted.contains("Autorizo2DadosIdentificacaoSituacaoSocioProfissional");
	}

	public boolean getAutorizo2DadosIdentificacaoTelefone() {
		return granted.contains("Autorizo2DadosIdentificacaoTelefone");
	}

	public boolean getAutorizo2DadosIdentificacaoTelemovel() {
		return granted.contains("Autorizo2DadosIdentificacaoTelemovel");
	}

	public boolean getAutorizo2DadosIdentificacaoTrabalhador() {
		return granted.contains("Autorizo2DadosIdentificacaoTrabalhador");
	}

	public boolean getAutorizo2DadosIdentificacaoValidoDocumentoIdentificacao() {
		return granted.contains("Autorizo2DadosIdentificacaoValidoDocumentoIdentificacao");
	}

	public boolean getAutorizo5CopiaComprovativo() {
		return granted.contains("Autorizo5CopiaComprovativo");
	}
}
