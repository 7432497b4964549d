package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class AlunoOracleHome extends AlunoHome {

	@Override
	public ArrayList<AlunoData> getAlunosByMail(String dsMail)
			throws SQLException {
		
		Connection conn = null;
		PreparedStatement prepStat = null;
		ArrayList<AlunoData> result = new ArrayList<AlunoData>();
		
		try {
			
			conn = SigesNetDataUtil.getSigesConnection();
			
			prepStat = conn.prepareStatement(" SELECT "
					+ " A.CD_ALUNO AS CdAluno, "
					+ " A.CD_CURSO AS CdCurso" 
					+ " FROM"
					+ " CSE.T_ALUNOS A,"
					+ " SIGES.T_INDIVIDUO I "
					+ " WHERE "
					+ " A.ID_INDIVIDUO = I.ID_INDIVIDUO "
					+ " AND "
					+ " I.EMAIL = ? "
					);

			prepStat.setString(1, dsMail);

			ResultSet rsSet = prepStat.executeQuery();
			
			result = curListRowsData(rsSet, DATA_OBJECT_CLASS);

		} finally {
			try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {};
			try { if (conn != null) conn.close(); } catch (Throwable e) {};
		}
		
		return result;
	}
	
	/*
	 * Reads the next row of resSet into a new AlunoData, setting only the fields
	 * whose column aliases appear in queryString; returns aluno unchanged when
	 * there is no further row.
	 */
	private AlunoData getDataFromResultSet(String queryString, AlunoData aluno, ResultSet resSet) throws SQLException {

		if (resSet.next()) {

			aluno = new AlunoData();

			if (queryString.contains(" IdIndividuo")) {
				aluno.setIdIndividuo(resSet
						.getString("IdIndividuo")
						);
			}
			if (queryString.contains(" CdCurso")) {
				aluno.setCdCurso(resSet
						.getString("CdCurso")
						);
			}
			if (queryString.contains(" IdentificacaoBancaria")) {
				aluno.setIdentificacaoBancaria(resSet
						.getString("IdentificacaoBancaria")
						);
			}
			if (queryString.contains(" Nome")) {
				aluno.setNome(resSet
						.getString("Nome")
						);
			}
			if (queryString.contains(" CdAluno")) {
				aluno.setCdAluno(resSet
						.getString("CdAluno")
						);
			}
			if (queryString.contains(" NmAlunoInt")) {
				aluno.setNmAlunoInt(resSet
						.getString("NmAlunoInt")
						);
			}
			if (queryString.contains(" NmPai")) {
				aluno.setNmPai(resSet
						.getString("NmPai")
						);
			}
			if (queryString.contains(" IdAluno")) {
				aluno.setIdAluno(resSet
						.getString("IdAluno")
						);
			}
			if (queryString.contains(" NmMae")) {
				aluno.setNmMae(resSet
						.getString("NmMae")
						);
			}
			if (queryString.contains(" DtNascimento")) {
				aluno.setDtNascimento(resSet
						.getString("DtNascimento")
						);
			}
			if (queryString.contains(" CdSexo")) {
				aluno.setCdSexo(resSet
						.getString("CdSexo")
						);
			}
			if (queryString.contains(" CdSexoForm")) {
				aluno.setCdSexoForm(resSet
						.getString("CdSexoForm")
						);
			}
			if (queryString.contains(" CdCivil")) {
				aluno.setCdCivil(resSet
						.getString("CdCivil")
						);
			}
			if (queryString.contains(" CdCivilForm")) {
				aluno.setCdCivilForm(resSet
						.getString("CdCivilForm")
						);
			}
			if (queryString.contains(" NrBi")) {
				aluno.setNrBi(resSet
						.getString("NrBi")
						);
			}
			if (queryString.contains(" DtEmissaoBi")) {
				aluno.setDtEmissaoBi(resSet
						.getString("DtEmissaoBi")
				);
			}
			if (queryString.contains(" DtValidadeBi")) {
				aluno.setDtValidadeBi(resSet
						.getString("DtValidadeBi")
				);
			}
			if (queryString.contains(" DtValVacinas")) {
				aluno.setDtValVacinas(resSet
						.getString("DtValVacinas")
						);
			}
			if (queryString.contains(" NrContrib")) {
				aluno.setNrContrib(resSet
						.getString("NrContrib")
						);
			}
			if (queryString.contains(" CdBfiscal")) {
				aluno.setCdBfiscal(resSet
						.getString("CdBfiscal")
						);
			}
			if (queryString.contains(" NrCartao")) {
				aluno.setNrCartao(resSet
						.getString("NrCartao")
						);
			}
			if (queryString.contains(" CdArqBi")) {
				aluno.setCdArqBi(resSet
						.getString("CdArqBi")
						);
			}
			if (queryString.contains(" CdArqBiForm")) {
				aluno.setCdArqBiForm(resSet
						.getString("CdArqBiForm")
						);
			}
			if (queryString.contains(" CdNatural")) {
				aluno.setCdNatural(resSet
						.getString("CdNatural")
						);
			}
			if (queryString.contains(" CdNaturalForm")) {
				aluno.setCdNaturalForm(resSet
						.getString("CdNaturalForm")
						);
			}
			if (queryString.contains(" CdProveni")) {
				aluno.setCdProveni(resSet
						.getString("CdProveni")
						);
			}
			if (queryString.contains(" CdPaisEnsSec")) {
				aluno.setCdPaisEnsSec(resSet
						.getString("CdPaisEnsSec")
						);
			}
			if (queryString.contains(" AnoConclProv")) {
				aluno.setAnoConclProv(resSet
						.getString("AnoConclProv")
						);
			}
			if (queryString.contains(" CdProveniForm")) {
				aluno.setCdProveniForm(resSet
						.getString("CdProveniForm")
						);
			}
			if (queryString.contains(" CdNaciona")) {
				aluno.setCdNaciona(resSet
						.getString("CdNaciona")
						);
			}
			if (queryString.contains(" CdNacionaForm")) {
				aluno.setCdNacionaForm(resSet
						.getString("CdNacionaForm")
						);
			}
			if (queryString.contains(" CdAutoriz")) {
				aluno.setCdAutoriz(resSet
						.getString("CdAutoriz")
						);
			}
			if (queryString.contains(" CdAutorizForm")) {
				aluno.setCdAutorizForm(resSet
						.getString("CdAutorizForm")
						);
			}
			if (queryString.contains(" CdProtegido")) {
				aluno.setCdProtegido(resSet
						.getString("CdProtegido")
						);
			}
			if (queryString.contains(" CdSuspenso")) {
				aluno.setCdSuspenso(resSet
						.getString("CdSuspenso")
						);
			}
			if (queryString.contains(" DsMorada")) {
				aluno.setDsMorada(resSet
						.getString("DsMorada")
						);
			}
			if (queryString.contains(" cdFreguesia")) {
				aluno.setFreguesia1(resSet
						.getString("cdFreguesia")
						);
			}
			if (queryString.contains(" cdFreguesiaFr")) {
				aluno.setFreguesia2(resSet
						.getString("cdFreguesiaFr")
						);
			}
			if (queryString.contains(" CdPostal")) {
				aluno.setCdPostal(resSet
						.getString("CdPostal")
						);
			}
			if (queryString.contains(" CdSubPos")) {
				aluno.setCdSubPos(resSet
						.getString("CdSubPos")
						);
			}
			if (queryString.contains(" CdPostalForm")) {
				aluno.setCdPostalForm(resSet
						.getString("CdPostalForm")
						);
			}
			if (queryString.contains(" DsEmail")) {
				aluno.setDsEmail(resSet
						.getString("DsEmail")
						);
			}
			if (queryString.contains(" NrTelefone")) {
				aluno.setNrTelefone(resSet
						.getString("NrTelefone")
						);
			}
			if (queryString.contains(" NrTelemovel")) {
				aluno.setNrTelemovel(resSet
						.getString("NrTelemovel")
						);
			}
			if (queryString.contains(" DsMoradaFr")) {
				aluno.setDsMoradaFr(resSet
						.getString("DsMoradaFr")
						);
			}
			if (queryString.contains(" CdPostFr")) {
				aluno.setCdPostFr(resSet
						.getString("CdPostFr")
						);
			}
			if (queryString.contains(" CdSubPosFr")) {
				aluno.setCdSubPosFr(resSet
						.getString("CdSubPosFr")
						);
			}
			if (queryString.contains(" CdPostalFrForm")) {
				aluno.setCdPostalFrForm(resSet
						.getString("CdPostalFrForm")
						);
			}
			if (queryString.contains(" NrTelFer")) {
				aluno.setNrTelFer(resSet
						.getString("NrTelFer")
						);
			}
			if (queryString.contains(" UsernameNetPa")) {
				aluno.setUsernameNetPa(resSet
						.getString("UsernameNetPa")
						);
			}
			if (queryString.contains(" DsPassword")) {
				aluno.setDsPassword(resSet
						.getString("DsPassword")
						);
			}
			if (queryString.contains(" Freguesia1")) {
				aluno.setFreguesia1(resSet
						.getString("Freguesia1")
						);
			}
			if (queryString.contains(" Freguesia2")) {
				aluno.setFreguesia2(resSet
						.getString("Freguesia2")
						);
			}
			if (queryString.contains(" MoradaValida")) {
				aluno.setMoradaValida(resSet
						.getString("MoradaValida")
						);
			}
			if (queryString.contains(" MoradaValidaFrom")) {
				aluno.setMoradaValidaFrom(resSet
						.getString("MoradaValidaFrom")
						);
			}
			if (queryString.contains(" MoradaValidaFr")) {
				aluno.setMoradaValidaFr(resSet
						.getString("MoradaValidaFr")
						);
			}
			if (queryString.contains(" MoradaValidaFrFrom")) {
				aluno.setMoradaValidaFrFrom(resSet
						.getString("MoradaValidaFrFrom")
						);
			}
			if (queryString.contains(" CdIngress")) {
				aluno.setCdIngress(resSet
						.getString("CdIngress")
						);
			}
			if (queryString.contains(" CdIngressForm")) {
				aluno.setCdIngressForm(resSet
						.getString("CdIngressForm")
						);
			}
			if (queryString.contains(" DtIngress")) {
				aluno.setDtIngress(resSet
						.getString("DtIngress")
						);
			}
			if (queryString.contains(" NrMedIng")) {
				aluno.setNrMedIng(resSet
						.getString("NrMedIng")
						);
			}
			if (queryString.contains(" DtReIngress")) {
				aluno.setDtReIngress(resSet
						.getString("DtReIngress")
						);
			}
			if (queryString.contains(" CdInstTrans")) {
				aluno.setCdInstTrans(resSet
						.getString("CdInstTrans")
						);
			}
			if (queryString.contains(" DsInstTrans")) {
				aluno.setDsInstTrans(resSet
						.getString("DsInstTrans")
						);
			}
			if (queryString.contains(" DtReqDiploma")) {
				aluno.setDtReqDiploma(resSet
						.getString("DtReqDiploma")
						);
			}
			if (queryString.contains(" CdLivro")) {
				aluno.setCdLivro(resSet
						.getString("CdLivro")
						);
			}
			if (queryString.contains(" CdQualita")) {
				aluno.setCdQualita(resSet
						.getString("CdQualita")
						);
			}
			if (queryString.contains(" CdQualitaForm")) {
				aluno.setCdQualitaForm(resSet
						.getString("CdQualitaForm")
						);
			}
			if (queryString.contains(" DsObserv")) {
				aluno.setDsObserv(resSet
						.getString("DsObserv")
						);
			}
			if (queryString.contains(" DtNotaPar")) {
				aluno.setDtNotaPar(resSet
						.getString("DtNotaPar")
						);
			}
			if (queryString.contains(" NrNotaPar")) {
				aluno.setNrNotaPar(resSet
						.getString("NrNotaPar")
						);
			}
			if (queryString.contains(" DtNotaEst")) {
				aluno.setDtNotaEst(resSet
						.getString("DtNotaEst")
						);
			}
			if (queryString.contains(" NrNotaEst")) {
				aluno.setNrNotaEst(resSet
						.getString("NrNotaEst")
						);
			}
			if (queryString.contains(" DtNotaFin")) {
				aluno.setDtNotaFin(resSet
						.getString("DtNotaFin")
						);
			}
			if (queryString.contains(" NrNotaFin")) {
				aluno.setNrNotaFin(resSet
						.getString("NrNotaFin")
						);
			}
			if (queryString.contains(" DtNotaMel")) {
				aluno.setDtNotaMel(resSet
						.getString("DtNotaMel")
						);
			}
			if (queryString.contains(" NrNotaMel")) {
				aluno.setNrNotaMel(resSet
						.getString("NrNotaMel")
						);
			}
			if (queryString.contains(" CursoInst")) {
				aluno.setCursoInst(resSet
						.getString("CursoInst")
						);
			}
			if (queryString.contains(" PaisInst")) {
				aluno.setPaisInst(resSet
						.getString("PaisInst")
						);
			}
			if (queryString.contains(" Situacao")) {
				aluno.setSituacao(resSet
						.getString("Situacao")
						);
			}
			if (queryString.contains(" DsCurso")) {
				aluno.setDsCurso(resSet
						.getString("DsCurso")
						);
			}
			if (queryString.contains(" CdTipoDef")) {
				aluno.setCdTipoDef(resSet
						.getString("CdTipoDef")
						);
			}
			if (queryString.contains(" CdTipoDefForm")) {
				aluno.setCdTipoDefForm(resSet
						.getString("CdTipoDefForm")
						);
			}
			if (queryString.contains(" CdApoioDef")) {
				aluno.setCdApoioDef(resSet
						.getString("CdApoioDef")
						);
			}
			if (queryString.contains(" CdApoioDefForm")) {
				aluno.setCdApoioDefForm(resSet
						.getString("CdApoioDefForm")
						);
			}
			if (queryString.contains(" CdEntidPatr")) {
				aluno.setCdEntidPatr(resSet
						.getString("CdEntidPatr")
						);
			}
			if (queryString.contains(" CdEntidPatrForm")) {
				aluno.setCdEntidPatrForm(resSet
						.getString("CdEntidPatrForm")
						);
			}
			if (queryString.contains(" CdProfissao")) {
				aluno.setCdProfissao(resSet
						.getString("CdProfissao")
						);
			}
			if (queryString.contains(" CdProfissaoForm")) {
				aluno.setCdProfissaoForm(resSet
						.getString("CdProfissaoForm")
						);
			}
			if (queryString.contains(" NrExpProf")) {
				aluno.setNrExpProf(resSet
						.getString("NrExpProf")
						);
			}
			if (queryString.contains(" CdHabilitAlu")) {
				aluno.setCdHabilitAlu(resSet
						.getString("CdHabilitAlu")
				);
			}
			if (queryString.contains(" CdHabilitAluForm")) {
				aluno.setCdHabilitAluForm(resSet
						.getString("CdHabilitAluForm")
				);
			}
			if (queryString.contains(" CdProfisPai")) {
				aluno.setCdProfisPai(resSet
						.getString("CdProfisPai")
						);
			}
			if (queryString.contains(" CdProfisPaiForm")) {
				aluno.setCdProfisPaiForm(resSet
						.getString("CdProfisPaiForm")
						);
			}
			if (queryString.contains(" CdHabilitPai")) {
				aluno.setCdHabilitPai(resSet
						.getString("CdHabilitPai")
				);
			}
			if (queryString.contains(" CdHabilitPaiForm")) {
				aluno.setCdHabilitPaiForm(resSet
						.getString("CdHabilitPaiForm")
				);
			}
			if (queryString.contains(" CdProfisMae")) {
				aluno.setCdProfisMae(resSet
						.getString("CdProfisMae")
						);
			}
			if (queryString.contains(" CdProfisMaeForm")) {
				aluno.setCdProfisMaeForm(resSet
						.getString("CdProfisMaeForm")
						);
			}
			if (queryString.contains(" CdHabilitMae")) {
				aluno.setCdHabilitMae(resSet
						.getString("CdHabilitMae")
						);
			}
			if (queryString.contains(" CdHabilitMaeForm")) {
				aluno.setCdHabilitMaeForm(resSet
						.getString("CdHabilitMaeForm")
						);
			}
			if (queryString.contains(" CdSituacao")) {
				aluno.setCdSituacao(resSet
						.getString("CdSituacao")
						);
			}
			if (queryString.contains(" CdSituacaoForm")) {
				aluno.setCdSituacaoForm(resSet
						.getString("CdSituacaoForm")
						);
			}
			if (queryString.contains(" AcessoWeb")) {
				aluno.setAcessoWeb(resSet
						.getString("AcessoWeb")
						);
			}
			if (queryString.contains(" CdNatMorada")) {
				aluno.setCdNatMorada(resSet
						.getString("CdNatMorada")
						);
			}
			if (queryString.contains(" CdNatMorfer")) {
				aluno.setCdNatMorfer(resSet
						.getString("CdNatMorfer")
						);
			}
			if (queryString.contains(" DescConcelho")) {
				aluno.setDescConcelho(resSet
						.getString("DescConcelho")
						);
			}
			if (queryString.contains(" DescFreguesia")) {
				aluno.setDescFreguesia(resSet
						.getString("DescFreguesia")
						);
			}
			if (queryString.contains(" DescDistrito")) {
				aluno.setDescDistrito(resSet
						.getString("DescDistrito")
						);
			}
			if (queryString.contains(" DescConcelhoFerias")) {
				aluno.setDescConcelhoFerias(resSet
						.getString("DescConcelhoFerias")
						);
			}
			if (queryString.contains(" DescFreguesiaFerias")) {
				aluno.setDescFreguesiaFerias(resSet
						.getString("DescFreguesiaFerias")
						);
			}
			if (queryString.contains(" DescDistritoFerias")) {
				aluno.setDescDistritoFerias(resSet
						.getString("DescDistritoFerias")
						);
			}
			if (queryString.contains(" DescConcelhoNat")) {
				aluno.setDescConcelhoNat(resSet
						.getString("DescConcelhoNat")
						);
			}
			if (queryString.contains(" DescFreguesiaNat")) {
				aluno.setDescFreguesiaNat(resSet
						.getString("DescFreguesiaNat")
						);
			}
			if (queryString.contains(" DescDistritoNat")) {
				aluno.setDescDistritoNat(resSet
						.getString("DescDistritoNat")
						);
			}
			if (queryString.contains(" DescConcelhoIng")) {
				aluno.setDescConcelhoIng(resSet
						.getString("DescConcelhoIng")
						);
			}
			if (queryString.contains(" DescFreguesiaIng")) {
				aluno.setDescFreguesiaIng(resSet
						.getString("DescFreguesiaIng")
						);
			}
			if (queryString.contains(" DescDistritoIng")) {
				aluno.setDescDistritoIng(resSet
						.getString("DescDistritoIng")
						);
			}
			if (queryString.contains(" cd_pais_morada")) {
				aluno.setCdPaisMorada(resSet
						.getString("cd_pais_morada")
						);
			}
			if (queryString.contains(" cd_pais_morfer")) {
				aluno.setCdPaisMorFer(resSet
						.getString("cd_pais_morfer")
						);
			}
			if (queryString.contains(" CdInstituicao")) {
				aluno.setCdInstituicao(resSet
						.getString("CdInstituicao")
						);
			}
			if (queryString.contains(" DsInstituicao")) {
				aluno.setDsInstituicao(resSet
						.getString("DsInstituicao")
				);
			}
			if (queryString.contains(" DsCurso")) {
				aluno.setDsCurso(resSet
						.getString("DsCurso")
						);
			}
			if (queryString.contains(" CdFreqAbrigoEur")) {
				aluno.setCdFreqAbrigoEur(resSet
						.getString("CdFreqAbrigoEur")
				);
			}
			if (queryString.contains(" NrCadEnsSup")) {
				aluno.setNrCadEnsSup(resSet
						.getString("NrCadEnsSup")
						);
			}
			if (queryString.contains(" CdSitProfAlun")) {
				aluno.setCdSitProfAlun(resSet
						.getString("CdSitProfAlun")
				);
			}
			if (queryString.contains(" CdSitProfPai")) {
				aluno.setCdSitProfPai(resSet
						.getString("CdSitProfPai")
				);
			}
			if (queryString.contains(" CdSitProfMae")) {
				aluno.setCdSitProfMae(resSet
						.getString("CdSitProfMae")
				);
			}
			if (queryString.contains(" NrRetSecundario")) {
				aluno.setNrRetSecundario(resSet
						.getString("NrRetSecundario")
						);
			}
			if (queryString.contains(" CdEnsinoSec")) {
				aluno.setCdEnsinoSec(resSet
						.getString("CdEnsinoSec")
						);
			}
			if (queryString.contains(" CdPaisProveni")) {
				aluno.setCdPaisProveni(resSet
						.getString("CdPaisProveni")
						);
			}
			if (queryString.contains(" ClassificacaoFinal")) {
				aluno.setClassificacaoFinal(resSet
						.getString("ClassificacaoFinal")
						);
			}
			if (queryString.contains(" DsPaisProveni")) {
				aluno.setDsPaisProveni(resSet
						.getString("DsPaisProveni")
						);
			}
			if (queryString.contains(" cdDeslocado")) {
				aluno.setCdDeslocado(resSet
						.getString("cdDeslocado")
						);
			}
			if (queryString.contains(" CdDurCurso")) {
				aluno.setCdDurCurso(resSet
						.getString("CdDurCurso")
						);
			}
			if (queryString.contains(" CdUniDurCurso")) {
				aluno.setCdUniDurCurso(resSet
						.getString("CdUniDurCurso")
				);
			}
			if (queryString.contains(" CdCursoProv")) {
				aluno.setCdCursoProv(resSet
						.getString("CdCursoProv")
						);
			}
			if (queryString.contains(" CdTipoId")) {
				aluno.setCdTipoId(resSet
						.getString("CdTipoId")
				);
			}
			if (queryString.contains(" NrSegurancaSocial")) {
				aluno.setNrSegurancaSocial(resSet
						.getString("NrSegurancaSocial")
						);
			}
			if (queryString.contains(" CdGrupoProfAlu")) {
				aluno.setCdGrupoProfAlu(resSet
						.getString("CdGrupoProfAlu")
				);
			}
			if (queryString.contains(" CdGrupoProfPai")) {
				aluno.setCdGrupoProfPai(resSet
						.getString("CdGrupoProfPai")
				);
			}
			if (queryString.contains(" CdGrupoProfPaiForm")) {
				aluno.setCdGrupoProfPaiForm(resSet
						.getString("CdGrupoProfPaiForm")
				);
			}
			if (queryString.contains(" CdGrupoProfMae")) {
				aluno.setCdGrupoProfMae(resSet
						.getString("CdGrupoProfMae")
						);
			}
			if (queryString.contains(" CdGrupoProfMaeForm")) {
				aluno.setCdGrupoProfMaeForm(resSet
						.getString("CdGrupoProfMaeForm")
						);
			}
			if (queryString.contains(" CdInstHabilAnt")) {
				aluno.setCdInstHabilAnt(resSet
						.getString("CdInstHabilAnt")
				);
			}
			if (queryString.contains(" CdPaisFiscal")) {
				aluno.setCdPaisFiscal(resSet
						.getString("CdPaisFiscal")
						);
			}
			if (queryString.contains(" CdCurHabilAnt")) {
				aluno.setCdCurHabilAnt(resSet
						.getString("CdCurHabilAnt")
				);
			}
			if (queryString.contains(" MoradaCorreio")) {
				aluno.setMoradaCorreio(resSet
						.getString("MoradaCorreio")
						);
			}
			if (queryString.contains(" digConfCC")) {
				aluno.setDigConfCC(resSet
						.getString("digConfCC")
						);
			}
			if (queryString.contains(" digVerifId")) {
				aluno.setDigVerifId(resSet
						.getString("digVerifId")
						);
			}
			if (queryString.contains(" EmailInst")) {
				aluno.setEmailInst(resSet
						.getString("EmailInst")
						);
			}
		}

		return aluno;

	}

}
