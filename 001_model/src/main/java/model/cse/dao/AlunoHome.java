/*
 * Declares the contract for reading and writing student records: lookups by course and student
 * number, account, username, e-mail, identity number or class, counts that match several list
 * queries, photo reads and writes with a pending flag, and updates to contacts, situation, fiscal
 * country and credentials. Every method is abstract and declares SQLException, so a concrete
 * subclass supplies the SQL and callers must handle database failures. Single-row finders return
 * AlunoData, and list finders return an ArrayList of AlunoData.
 */
package model.cse.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import model.dao.BaseHome;
import pt.digitalis.utils.config.ConfigurationException;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OrderByClause;

/**
 * Acesso aos alunos (CSE.T_ALUNOS, SIGES.T_INDIVIDUO, CSE.T_HIST_INGRESSO, SIGES.T_FOTOGRAFIAS); a implementação
 * Oracle é AlunoOracleHome.
 */
public abstract class AlunoHome extends BaseHome {

	/**
	 * Names the same row type the finders below return; it is a raw Class, so no compile-time
	 * check ties it to those return types.
	 */
	public static final Class DATA_OBJECT_CLASS = AlunoData.class;

	/**
	 * Answers only true or false for a course, student and password, unlike findAlunoByUsername,
	 * which returns the matching rows.
	 */
	public abstract boolean checkUser(Integer codCurso, Long codAluno, String dsPass) throws SQLException;

	/**
	 * Takes the same filters as the four-argument findAlunos without the ordering, so the count
	 * matches that list; it returns a boxed Integer while the seven-argument overload returns a
	 * primitive long.
	 */
	public abstract Integer countAlunos(Integer curso, Long cdAluno, String nmAluno) throws SQLException;

	public abstract long countAlunos(Integer codCurso, String codLectivo, String codDuracao, Integer anoCurr, Integer cdDiscip, String nomeAluno, Integer cdInstituic) throws SQLException;

	/**
	 * Takes the same sixteen filters, in the same order, as findAlunosComExames without the
	 * ordering; here cdCurso and cdAluno are both Integer, although most other methods take the
	 * student number as a Long.
	 */
	public abstract Integer countAlunosComExames(String cdLectivo, String cdDuracao, Integer cdGruAva, Integer cdAvalia, Integer cdStatus, Integer cdCurso, Integer cdAluno, String nmAluno, String dividaAluno, String statusExcluir, Long codigoDisciplina, Long codigoAlunoDe, Long codigoAlunoA, String turma, String turmaUnica, String instituicoes) throws SQLException;

	/**
	 * Takes the filters of findAllAlunosPedidosRevisao without the ordering; the date window is
	 * two Timestamps and notaAlterada is a Boolean object rather than a primitive.
	 */
	public abstract Long countAlunosPedidosRevisao(Timestamp dateInit, Timestamp dateEnd, Integer estado, Boolean notaAlterada) throws SQLException;

	/**
	 * Pairs with searchDadosPessoais, which takes the same three filters plus an ordering.
	 */
	public abstract long countSearchDadosPessoais(Integer codCurso, Long codAluno, String aluno) throws SQLException;

	public abstract void deleteFotografiaPendente(Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<AlunoData> findAllAlunosPedidosRevisao(Timestamp dateInit, Timestamp dateEnd, Integer estado, Boolean notaAlterada, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoData> findAllDadosPessoais(OrderByClause _orderBy) throws SQLException;

	public abstract ArrayList<String> findAllTruncatedMoradas() throws SQLException;

	public abstract AlunoData findAluno(Integer codCurso, Long codAluno) throws SQLException;

	public abstract AlunoData findAlunoByConta(Integer nrConta) throws SQLException;

	/**
	 * Returns a list even though the name suggests one student, so callers must handle zero or
	 * several rows for the same credentials.
	 */
	public abstract ArrayList<AlunoData> findAlunoByUsername(String username, String password) throws SQLException;

	public abstract AlunoData findAlunoWithDistrConcFreg(Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<AlunoData> findAlunos(Integer curso, Long cdAluno, String nmAluno, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoData> findAlunos(Integer codCurso, String codLectivo, String codDuracao, Integer anoCurr, Integer cdDiscip, String nomeAluno, Integer cdInstituic, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoData> findAlunosComExames(String cdLectivo, String cdDuracao, Integer cdGruAva, Integer cdAvalia, Integer cdStatus, Integer cdCurso, Integer cdAluno, String nmAluno, String dividaAluno, String statusExcluir, Long codigoDisciplina, Long codigoAlunoDe, Long codigoAlunoA, String turma, String turmaUnica, String instituicoes, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoData> findByDisciplinaturma(String cdLectivo, String cdDuracao, Long cdDiscip, String cdTurma) throws SQLException;

	public abstract AlunoData findContactos(Integer codCurso, Long codAluno) throws SQLException;

	public abstract AlunoData findDadosCurriculares(Integer codCurso, Long codAluno) throws SQLException;

	public abstract AlunoData findDadosPessoais(Integer codCurso, Long codAluno) throws SQLException;

	public abstract ArrayList<AlunoData> findDadosPessoaisByCurso(Integer codCurso) throws SQLException;

	/**
	 * Each of the four freguesia lookups returns a single String, yet each also takes an
	 * OrderByClause.
	 */
	public abstract String findCodFreguesia(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException;

	public abstract String findCodNatFreguesia(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException;

	public abstract String findCodFreguesiaFr(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException;

	public abstract String findCodFreguesiaIng(Integer codCurso, Long codAluno, OrderByClause _orderBy) throws SQLException;

	public abstract ArrayList<AlunoData> findByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	public abstract AlunoData findDadosPessoaisByNrBI(String nrBI) throws SQLException;

	public abstract AlunoData findDadosPessoaisIdIdentificacao(Long idIdentificacao) throws SQLException;

	/**
	 * The boolean chooses whether the pending photo or the current one is read; updateFotografia
	 * takes the same flag when writing.
	 */
	public abstract InputStream findFotografia(Integer codCurso, Long codAluno, boolean pending) throws SQLException;

	public abstract AlunoData findInformacoes(Integer codCurso, Long codAluno) throws SQLException;

	public abstract AlunoData findInformacoesSituacao(Integer codCurso, Long codAluno) throws SQLException;

	public abstract AlunoData findPaisFiscalAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	public abstract AlunoData findSituacaoAluno(Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * Takes the student before the course, the reverse of the other per-student methods; because
	 * the types differ (Long and Integer), a swapped call fails to compile.
	 */
	public abstract String findTruncatedMoradaByAluno(Long cdAluno, Integer cdCurso) throws SQLException;

	public abstract ArrayList<AlunoData> getAlunosByMail(String dsMail) throws SQLException;

	/**
	 * Keyed by course, plan and student, and returns a Float object rather than a primitive.
	 */
	public abstract Float getMediaFinal(Integer codCurso, Integer codPlano, Long codAluno) throws SQLException;

	public abstract boolean hasHistoricoIngressoActual(String codeLectivo, Integer codeCurso, Long codeAluno) throws SQLException;

	/**
	 * Reports the pending-photo state as a String rather than a boolean.
	 */
	public abstract String hasPendingFotografia(Integer codCurso, Long codAluno) throws SQLException;

	/**
	 * Can also throw ConfigurationException; dynamicGroupSets maps each String key to a set of
	 * DynamicItemInfo.
	 */
	public abstract ArrayList<AlunoData> processAlunos(String anoLectivoActual, String periodoActual, Integer cdCurso, Long cdAluno, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSets) throws SQLException, ConfigurationException;

	public abstract ArrayList<AlunoData> searchDadosPessoais(Integer codCurso, Long codAluno, String aluno, OrderByClause _orderBy) throws SQLException;

	public abstract void updateAllAlunoData(AlunoData aluno) throws SQLException;

	public abstract void updateContactos(AlunoData aluno) throws SQLException;

	public abstract void updateFotografia(Integer codCurso, Long codigoAluno, InputStream fotografia, boolean pending) throws SQLException;

	/**
	 * Identifies the record by an idIndividuo String instead of the course and student pair that
	 * updateFotografia uses.
	 */
	public abstract void updateFotografiaState(String idIndividuo, String estado) throws SQLException;

	public abstract void updateInformacoes(AlunoData aluno) throws SQLException;

	public abstract void updatePaisFiscal(Integer codCurso, Long codAluno, String paisFiscal) throws SQLException;

	public abstract void updateSituacaoAluno(AlunoData aluno) throws SQLException;

	/**
	 * Unlike the other updates, which return void, this one reports its outcome as a boolean.
	 */
	public abstract boolean updateUsernamePass(Integer codCurso, Long codAluno, String username, String dsPass) throws SQLException;

}
