/*
 * Routes each CSEFactory call to a data-access home from model.cse.dao, or to
 * DocenteTurmaOracleHome from model.csd.dao, through one shared instance that has no fields. Each
 * delegating method fetches its home with getHome() at call time. It returns that home's result
 * reference without copying or checking it, except countInscricoesAlunoCurso, which narrows a
 * count to int. SQLException and ConfigurationException from a home pass straight up to the
 * caller, since nothing here catches them. Where a home takes a value the interface lacks, the
 * method fills it with null, a fixed flag such as "S" or Boolean.TRUE, or a one-element list from
 * lista.
 */
package model.cse.dao;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import model.csd.dao.DocenteTurmaData;
import model.csd.dao.DocenteTurmaOracleHome;

import pt.digitalis.utils.config.ConfigurationException;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * A implementação de CSEFactory: cada pedido vai à home Oracle de model.cse.dao (e model.csd.dao) que faz esse
 * trabalho. Os argumentos passam pela ordem em que vêm, como os chamadores do primeiro commit os dão (p.ex.
 * getAvaliacao(lectivo, curso, aluno, disciplina, duração, grupo, avaliação) e insertAvaliacao(lectivo, aluno, curso,
 * grupo, avaliação, disciplina, duração)), quaisquer que sejam os nomes na interface; getDisciplinasAluno dá o aluno
 * antes do curso, como o seu par countDisciplinas(Long, Integer, ...) e findByCursoAndAluno. Um parâmetro que a home
 * tem e a interface não vai a null só quando a home o trata como opcional (idioma, filtros que testa por null). Os
 * métodos sem home que faça o trabalho lançam UnsupportedOperationException com a falta no texto (ver README).
 */
public class CSEFactoryHome implements CSEFactory {

	/**
	 * Built eagerly when the class is loaded. It has no fields, so every caller sharing it sees
	 * the same behaviour. No constructor is declared, so the implicit public one still lets code
	 * build other instances, and those behave identically.
	 */
	private static final CSEFactoryHome factory = new CSEFactoryHome();

	/**
	 * Returns the same object on every call. No initialisation order applies, because the field is
	 * set before any static method can run.
	 */
	public static CSEFactoryHome getFactory() {
		return factory;
	}

	/** Um só valor como lista de um elemento, a forma que as homes de cursos pedem. */
	private static ArrayList<String> lista(String valor) {
		// A fresh mutable list is built on each call, so no two callers share one. A null valor
		// gives a list of size 1 holding null, not an empty list. For example, lista("A") gives
		// ["A"], and lista(null) gives [null].
		ArrayList<String> res = new ArrayList<String>();
		res.add(valor);
		return res;
	}

	/**
	 * The credentials are forwarded exactly as received, with no trimming, null check or other
	 * processing here. Whether a wrong pair yields an empty list or an exception is up to
	 * findAlunoByUsername.
	 */
	@Override
	public ArrayList<AlunoData> getAlunoByUsername(String user, String pass) throws SQLException {
		return AlunoOracleHome.getHome().findAlunoByUsername(user, pass);
	}

	/**
	 * Writes from the caller's AlunoData. Which fields are read and which key selects the row are
	 * decided inside AlunoOracleHome.updateSituacaoAluno, not here.
	 */
	@Override
	public void updateSituacaoAluno(AlunoData aluno) throws SQLException {
		AlunoOracleHome.getHome().updateSituacaoAluno(aluno);
	}

	/**
	 * The home method is called updateInformacoes. Only this AlunoData form reaches it, so callers
	 * holding loose address fields must first put them into an AlunoData.
	 */
	@Override
	public void updateInformacoesAluno(AlunoData aluno) throws SQLException {
		AlunoOracleHome.getHome().updateInformacoes(aluno);
	}

	@Override
	public void updateInformacoesAluno(String morada, String codZona, String campoRegiao) throws SQLException {
		throw new UnsupportedOperationException("updateInformacoesAluno: no home updates a student from address, zone and region alone: AlunoHome.updateInformacoes takes an AlunoData");
	}

	/**
	 * Institution and student pick the row, and user and pass follow in that order. No check is
	 * made here that either credential is non-null or non-empty.
	 */
	@Override
	public void updateAlunoUsernamePass(Integer instituicao, Long aluno, String user, String pass) throws SQLException {
		AlunoOracleHome.getHome().updateUsernamePass(instituicao, aluno, user, pass);
	}

	/**
	 * The contact fields travel inside the AlunoData, and updateContactos decides which of them
	 * are written.
	 */
	@Override
	public void updateContactosAluno(AlunoData aluno) throws SQLException {
		AlunoOracleHome.getHome().updateContactos(aluno);
	}

	@Override
	public void updateContactosAluno(String morada, String codZona, String campoRegiao, String contribuinte, String telefone, String docIdentificacao, String telemovel, String fax, String email, String emailCom, String paginaWeb, String paisPais, String codEstRepat, String estabelecimento) throws SQLException {
		throw new UnsupportedOperationException("updateContactosAluno: no home updates a student's contacts from these fields alone: AlunoHome.updateContactos takes an AlunoData");
	}

	/**
	 * One home call carries the whole AlunoData. If that call fails part way, nothing in this
	 * method undoes earlier writes.
	 */
	@Override
	public void updateAllAlunoData(AlunoData aluno) throws SQLException {
		AlunoOracleHome.getHome().updateAllAlunoData(aluno);
	}

	/**
	 * The only personal-data search here that takes no filter, just an ordering. The ordering
	 * object can come from getNewOrderByClause below.
	 */
	@Override
	public ArrayList<AlunoData> searchAllDadosPessoais(OrderByClause ordem) throws SQLException {
		return AlunoOracleHome.getHome().findAllDadosPessoais(ordem);
	}

	/**
	 * Institution, identification number and name are forwarded in that order. Which of them may
	 * be null is up to searchDadosPessoais.
	 */
	@Override
	public ArrayList<AlunoData> searchDadosPessoais(Integer instituicao, Long identificacao, String nome, OrderByClause ordem) throws SQLException {
		return AlunoOracleHome.getHome().searchDadosPessoais(instituicao, identificacao, nome, ordem);
	}

	/**
	 * This boxed twin of the primitive overload below names the same home method. Only this one
	 * can carry a null key, and it forwards that null without checking it.
	 */
	@Override
	public AlunoData getDadosPessoaisAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoais(instituicao, aluno);
	}

	/**
	 * Primitive keys can never be null. Java overload resolution, not this class, chooses which
	 * findDadosPessoais overload receives them.
	 */
	@Override
	public AlunoData getDadosPessoaisAluno(int instituicao, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoais(instituicao, aluno);
	}

	/**
	 * Looks a student up by identification number alone, without the institution code that the
	 * other personal-data lookups take.
	 */
	@Override
	public AlunoData getDadosPessoaisIdIdentificacao(Long identificacao) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoaisIdIdentificacao(identificacao);
	}

	/**
	 * Returns the personal data of every student the home finds for the course as one list. This
	 * route takes no ordering or paging argument.
	 */
	@Override
	public ArrayList<AlunoData> getDadosPessoaisAlunoByCurso(Integer curso) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoaisByCurso(curso);
	}

	/**
	 * Primitive twin of the boxed overload below. Both call findDadosCurriculares, and the
	 * argument types choose the home overload.
	 */
	@Override
	public AlunoData getDadosCurricularesAluno(int instituicao, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findDadosCurriculares(instituicao, aluno);
	}

	/**
	 * Boxed form. A null institution or student reaches the home unchanged, because nothing here
	 * checks or defaults it.
	 */
	@Override
	public AlunoData getDadosCurricularesAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findDadosCurriculares(instituicao, aluno);
	}

	/**
	 * Primitive twin of the boxed overload below. Both go to findInformacoes with institution
	 * first and student second.
	 */
	@Override
	public AlunoData getInformacoesAluno(int instituicao, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findInformacoes(instituicao, aluno);
	}

	/**
	 * Boxed form of the call above. Null keys are not rejected here.
	 */
	@Override
	public AlunoData getInformacoesAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findInformacoes(instituicao, aluno);
	}

	/**
	 * Gets information and situation in one home call, rather than by calling getInformacoesAluno
	 * and getSituacaoAluno one after the other.
	 */
	@Override
	public AlunoData getInformacoesSituacaoAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findInformacoesSituacao(instituicao, aluno);
	}

	/**
	 * Boxed twin of the primitive overload below. Both go to findSituacaoAluno.
	 */
	@Override
	public AlunoData getSituacaoAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findSituacaoAluno(instituicao, aluno);
	}

	/**
	 * Primitive form. The keys cannot be null, so any null handling in the home never applies
	 * here.
	 */
	@Override
	public AlunoData getSituacaoAluno(int instituicao, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findSituacaoAluno(instituicao, aluno);
	}

	/**
	 * Same two keys as getDadosPessoaisAluno but a different home query, findAluno. The two
	 * results need not hold the same fields.
	 */
	@Override
	public AlunoData getAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(instituicao, aluno);
	}

	/**
	 * Shares a home method name with the eight-argument overload below. Here a Long student and a
	 * String name select the home overload, not the school-year filters.
	 */
	@Override
	public ArrayList<AlunoData> getAlunos(Integer instituicao, Long aluno, String nome, OrderByClause ordem) throws SQLException {
		return AlunoOracleHome.getHome().findAlunos(instituicao, aluno, nome, ordem);
	}

	/**
	 * Seven filters and an ordering are passed in the order received. countAlunos below takes the
	 * same seven filters without the ordering, so a list and its total can come from one set of
	 * values.
	 */
	@Override
	public ArrayList<AlunoData> getAlunos(Integer instituicao, String anoLectivo, String periodo, Integer curso, Integer plano, String estado, Integer ano, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findAlunos(instituicao, anoLectivo, periodo, curso, plano, estado, ano, orderByClause);
	}

	/**
	 * Counterpart of the filtered getAlunos above. It must get the same filter values to count the
	 * rows that list returns.
	 */
	@Override
	public long countAlunos(Integer instituicao, String anoLectivo, String periodo, Integer curso, Integer plano, String estado, Integer ano) throws SQLException {
		return AlunoOracleHome.getHome().countAlunos(instituicao, anoLectivo, periodo, curso, plano, estado, ano);
	}

	/**
	 * The signature carries a map of dynamic-group item sets keyed by string, alongside the two
	 * student keys.
	 */
	@Override
	public AlunoData getAluno(Integer instituicao, Long aluno, HashMap<String, HashSet<DynamicItemInfo>> results) throws SQLException, ConfigurationException {
		throw new UnsupportedOperationException("getAluno: AlunoHome.processAlunos also needs the current school year and period, which this signature does not carry");
	}

	@Override
	public ArrayList<AlunoData> getAlunos(HashMap<String, HashSet<DynamicItemInfo>> turmaMap) throws SQLException, ConfigurationException {
		throw new UnsupportedOperationException("getAlunos: AlunoHome.processAlunos also needs the current school year and period, which this signature does not carry");
	}

	/**
	 * Finds a student by account code. The boxed Integer is forwarded even when null.
	 */
	@Override
	public AlunoData getAlunoByConta(Integer codigo_conta) throws SQLException {
		return AlunoOracleHome.getHome().findAlunoByConta(codigo_conta);
	}

	/**
	 * The identity-card number is a String, so leading zeros or letters reach the home intact.
	 */
	@Override
	public AlunoData getDadosPessoaisAlunoByNrBI(String nrBI) throws SQLException {
		return AlunoOracleHome.getHome().findDadosPessoaisByNrBI(nrBI);
	}

	/**
	 * Same keys as getAluno, but the home query named for district, council and parish fills a
	 * different AlunoData.
	 */
	@Override
	public AlunoData getAlunoWithDistrConcFreg(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findAlunoWithDistrConcFreg(instituicao, aluno);
	}

	/**
	 * Primitive twin of the boxed overload below. Both call findContactos.
	 */
	@Override
	public AlunoData getContactosAluno(int instituicao, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findContactos(instituicao, aluno);
	}

	/**
	 * Boxed form of the contact lookup. A null key is passed on unchecked.
	 */
	@Override
	public AlunoData getContactosAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findContactos(instituicao, aluno);
	}

	/**
	 * The password goes to the home as received. The true or false answer comes entirely from
	 * AlunoOracleHome.checkUser.
	 */
	@Override
	public boolean checkUser(Integer instituicao, Long aluno, String password) throws SQLException {
		return AlunoOracleHome.getHome().checkUser(instituicao, aluno, password);
	}

	/**
	 * All five keys are Strings here, including course and discipline codes that other methods in
	 * this class take as numbers.
	 */
	@Override
	public ArrayList<AlunoData> getAlunosByTurmaUnica(String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma) throws SQLException {
		return AlunoOracleHome.getHome().findByTurmaUnica(anoLectivo, periodoLectivo, curso, disciplina, turma);
	}

	/**
	 * Course, plan and branch go to the plan-discipline home in that order. The boolean is the
	 * home's answer, returned as is.
	 */
	@Override
	public boolean getIsCreditos(Integer curso, Integer plano, Integer ramo) throws SQLException {
		return PlanDiscOracleHome.getHome().findIsCreditos(curso, plano, ramo);
	}

	/**
	 * Returns a boxed Float, so a null result can pass through, which a primitive return could not
	 * carry. The primitive arguments go to the same home name as the boxed overload below.
	 */
	@Override
	public Float getMediaFinalAluno(int curso, int plano, long aluno) throws SQLException {
		return AlunoOracleHome.getHome().getMediaFinal(curso, plano, aluno);
	}

	/**
	 * Boxed twin of the overload above. Null arguments are forwarded unchecked.
	 */
	@Override
	public Float getMediaFinalAluno(Integer curso, Integer plano, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().getMediaFinal(curso, plano, aluno);
	}

	/**
	 * Student comes before institution here, matching the home's order. The school year narrows
	 * the result to one Double.
	 */
	@Override
	public Double getECTSDefinitivos(Long aluno, Integer instituicao, String anoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findECTSDefinitivos(aluno, instituicao, anoLectivo);
	}

	/**
	 * Takes the same three keys as getECTSDefinitivos but returns InscricaoData rows from the
	 * home's per-period query instead of one Double.
	 */
	@Override
	public ArrayList<InscricaoData> getECTSDefinitivosPorPeriodo(Long aluno, Integer instituicao, String anoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findECTSDefinitivosPorPeriodo(aluno, instituicao, anoLectivo);
	}

	/**
	 * The home method is called getTotalsHistAluno. This method adds nothing but the interface
	 * name.
	 */
	@Override
	public HistAlunoData getTotaisHistAluno(Integer instituicao, Long aluno) throws SQLException {
		return HistAlunoOracleHome.getHome().getTotalsHistAluno(instituicao, aluno);
	}

	@Override
	public PlanDiscData getPlanoDisciplina(int curso, int plano, int ramo, long codDisciplina) throws SQLException {
		throw new UnsupportedOperationException("getPlanoDisciplina: PlanDiscHome.findPlanDiscById also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public PlanDiscData getPlanoDisciplina(Integer curso, Integer plano, Integer ramo, Long codDisciplina) throws SQLException {
		throw new UnsupportedOperationException("getPlanoDisciplina: PlanDiscHome.findPlanDiscById also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * Primitive twin of the boxed overload below. Course, plan and branch fill the three slots of
	 * findCursoPlanoRamo.
	 */
	@Override
	public ArrayList<PlanDiscData> getCursoPlanoRamos(long codCurso, int codPlano, int codRamo) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codCurso, codPlano, codRamo);
	}

	/**
	 * Boxed form. Nulls here reach the same home slots that the discipline-based methods below
	 * fill with null on purpose.
	 */
	@Override
	public ArrayList<PlanDiscData> getCursoPlanoRamos(Long codCurso, Integer codPlano, Integer codRamo) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codCurso, codPlano, codRamo);
	}

	/**
	 * Reuses findCursoPlanoRamo with the discipline code in its first slot and null in the two
	 * slots that getCursoPlanoRamos fills with plan and branch.
	 */
	@Override
	public ArrayList<PlanDiscData> getCursoPlanoRamosByDiscip(long codDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codDisciplina, null, null);
	}

	/**
	 * Boxed twin of the call above. The same first slot takes the discipline code, and the other
	 * two slots are null.
	 */
	@Override
	public ArrayList<PlanDiscData> getCursoPlanoRamosByDiscip(Long codDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codDisciplina, null, null);
	}

	/**
	 * Same home method with the discipline code first, the course code second and null in the
	 * third slot.
	 */
	@Override
	public ArrayList<PlanDiscData> getPlanoRamosByDiscipCurso(long codDisciplina, int codCurso) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codDisciplina, codCurso, null);
	}

	/**
	 * Boxed twin of the call above. The third slot is still forced to null.
	 */
	@Override
	public ArrayList<PlanDiscData> getPlanoRamosByDiscipCurso(Long codDisciplina, Integer codCurso) throws SQLException {
		return PlanDiscOracleHome.getHome().findCursoPlanoRamo(codDisciplina, codCurso, null);
	}

	@Override
	public ArrayList<PlanDiscData> getPlanosDisciplina(long disciplina) throws SQLException {
		throw new UnsupportedOperationException("getPlanosDisciplina: PlanDiscHome.findPlanosDiscip also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanDiscData> getPlanosDisciplina(Long disciplina) throws SQLException {
		throw new UnsupportedOperationException("getPlanosDisciplina: PlanDiscHome.findPlanosDiscip also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * Returns the durations as plain Strings, not data objects. The primitive and boxed overloads
	 * both go to getDuracoesDisciplina.
	 */
	@Override
	public ArrayList<String> getDuracoesDisciplina(long disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().getDuracoesDisciplina(disciplina);
	}

	/**
	 * Boxed form. A null discipline is forwarded unchecked.
	 */
	@Override
	public ArrayList<String> getDuracoesDisciplina(Long disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().getDuracoesDisciplina(disciplina);
	}

	/**
	 * Same pattern as the durations pair above, but for discipline types.
	 */
	@Override
	public ArrayList<String> getTiposDisciplina(long disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().getTiposDisciplina(disciplina);
	}

	/**
	 * Boxed form of the type lookup.
	 */
	@Override
	public ArrayList<String> getTiposDisciplina(Long disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().getTiposDisciplina(disciplina);
	}

	/**
	 * The school year is a String, and the numeric keys are primitive here and boxed in the twin
	 * below. Both call totalCreditos.
	 */
	@Override
	public ArrayList<PlanDiscData> getTotalCreditos(String anoLectivo, int curso, int plano, int ramo) throws SQLException {
		return PlanDiscOracleHome.getHome().totalCreditos(anoLectivo, curso, plano, ramo);
	}

	/**
	 * Boxed twin of the call above. It returns a list of PlanDiscData, not a single total.
	 */
	@Override
	public ArrayList<PlanDiscData> getTotalCreditos(String anoLectivo, Integer curso, Integer plano, Integer ramo) throws SQLException {
		return PlanDiscOracleHome.getHome().totalCreditos(anoLectivo, curso, plano, ramo);
	}

	/**
	 * Approved credits come from the plan-area home, while total credits come from the
	 * plan-discipline home. Mixing the two uses two separate queries.
	 */
	@Override
	public long getTotalCreditosAprovados(int instituicao, long aluno, int curso) throws SQLException {
		return PlanAreaOracleHome.getHome().totalCreditosAprovados(instituicao, aluno, curso);
	}

	/**
	 * Boxed form. The long result is returned as the home gives it.
	 */
	@Override
	public long getTotalCreditosAprovados(Integer instituicao, Long aluno, Integer curso) throws SQLException {
		return PlanAreaOracleHome.getHome().totalCreditosAprovados(instituicao, aluno, curso);
	}

	/**
	 * Adds the scientific area as a fifth key after the totalCreditos keys. It is served by
	 * PlanDiscOracleHome.
	 */
	@Override
	public long getTotalCreditosArea(String anoLectivo, int curso, int plano, int ramo, int areaCientifica) throws SQLException {
		return PlanDiscOracleHome.getHome().totalCreditosArea(anoLectivo, curso, plano, ramo, areaCientifica);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long getTotalCreditosArea(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer areaCientifica) throws SQLException {
		return PlanDiscOracleHome.getHome().totalCreditosArea(anoLectivo, curso, plano, ramo, areaCientifica);
	}

	/**
	 * Counts approved disciplines through the plan-area home, with the same keys as
	 * getTotalCreditosAprovados.
	 */
	@Override
	public long getTotalDiscipAprovadas(int instituicao, long aluno, int curso) throws SQLException {
		return PlanAreaOracleHome.getHome().totalDiscipAprovadas(instituicao, aluno, curso);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long getTotalDiscipAprovadas(Integer instituicao, Long aluno, Integer curso) throws SQLException {
		return PlanAreaOracleHome.getHome().totalDiscipAprovadas(instituicao, aluno, curso);
	}

	@Override
	public ArrayList<String> getTotalParcialCreditos(String anoLectivo, int curso, int plano, int ramo, int anoCurricular) throws SQLException {
		throw new UnsupportedOperationException("getTotalParcialCreditos: PlanDiscHome.totalParcialCreditos also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<String> getTotalParcialCreditos(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer anoCurricular) throws SQLException {
		throw new UnsupportedOperationException("getTotalParcialCreditos: PlanDiscHome.totalParcialCreditos also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public long getTotalParcialCreditosArea(String anoLectivo, int curso, int plano, int ramo, int anoCurricular, int areaCientifica) throws SQLException {
		throw new UnsupportedOperationException("getTotalParcialCreditosArea: PlanDiscHome.totalParcialCreditosArea also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public long getTotalParcialCreditosArea(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer anoCurricular, Integer areaCientifica) throws SQLException {
		throw new UnsupportedOperationException("getTotalParcialCreditosArea: PlanDiscHome.totalParcialCreditosArea also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * The activo flag is a primitive boolean, so callers must choose true or false. There is no
	 * "either" value on this route.
	 */
	@Override
	public ArrayList<PlanDiscData> getAnosCurriculares(Integer instituicao, Integer curso, Integer plano, Integer ramo, boolean activo) throws SQLException {
		return PlanDiscOracleHome.getHome().findAllAnosCurriculares(instituicao, curso, plano, ramo, activo);
	}

	@Override
	public ArrayList<Integer> getAnosPlanoEstudos(Integer curso, Integer plano, Integer ramo) throws SQLException {
		throw new UnsupportedOperationException("getAnosPlanoEstudos: PlanDiscHome.findAnosPlanoEstudos also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanoData> getPlanosCurso(int curso, long aluno, String ano_lectivo) throws SQLException {
		throw new UnsupportedOperationException("getPlanosCurso: no home lists the plans of a course for a student: PlanoHome.findAllAlunoPlano is getAllAlunoPlano");
	}

	/**
	 * Returns the home's yes or no from hasRegrasPrescricoesNivelDisciplinas, which takes the same
	 * six keys in the same order.
	 */
	@Override
	public boolean getRegrasPrescricoesNivelDisciplinas(Long aluno, Integer instituicao, Integer curso, Integer planoEstudos, String anoLectivo, String periodoLectivo) throws SQLException {
		return PlanDiscOracleHome.getHome().hasRegrasPrescricoesNivelDisciplinas(aluno, instituicao, curso, planoEstudos, anoLectivo, periodoLectivo);
	}

	/**
	 * Nine arguments are forwarded in order, with student before discipline, and the enrolment
	 * type tipoInsc comes last.
	 */
	@Override
	public ArrayList<PlanDiscData> getPrescricoesNivelDisciplinas(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer planoEstudos, Integer nivel, String anoLectivo, String periodoLectivo, String tipoInsc) throws SQLException {
		return PlanDiscOracleHome.getHome().findPrescricoesNivelDisciplinas(aluno, disciplina, instituicao, curso, planoEstudos, nivel, anoLectivo, periodoLectivo, tipoInsc);
	}

	/**
	 * Adds branch after level compared with getPrescricoesNivelDisciplinas, and has no enrolment
	 * type.
	 */
	@Override
	public ArrayList<PlanDiscData> getObrigInscriDiscipRamoComum(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer planoEstudos, Integer nivel, Integer ramo, String anoLectivo, String periodoLectivo) throws SQLException {
		return PlanDiscOracleHome.getHome().findObrigInscriDiscipRamoComum(aluno, disciplina, instituicao, curso, planoEstudos, nivel, ramo, anoLectivo, periodoLectivo);
	}

	/**
	 * Takes an enrolment-rule code and a status in the last two slots. The curricular year
	 * replaces the level used by its neighbours.
	 */
	@Override
	public ArrayList<PlanDiscData> getObrigInscriDiscipAnosCurricAnteriores(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer plano, Integer anoCurricular, String anoLectivo, String periodoLectivo, Integer regraInscricao, String status) throws SQLException {
		return PlanDiscOracleHome.getHome().findObrigInscriDiscipAnosCurricAnteriores(aluno, disciplina, instituicao, curso, plano, anoCurricular, anoLectivo, periodoLectivo, regraInscricao, status);
	}

	/**
	 * Two-key form of findAllInscricoesAluno. Longer overloads below reach the same home name with
	 * more filters.
	 */
	@Override
	public ArrayList<InscricaoData> getInscricoesAluno(int instituicao, long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllInscricoesAluno(instituicao, aluno);
	}

	/**
	 * Boxed twin of the call above. A null key goes to the home unchanged.
	 */
	@Override
	public ArrayList<InscricaoData> getInscricoesAluno(Integer instituicao, Long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllInscricoesAluno(instituicao, aluno);
	}

	/**
	 * The primitive obrigatorio flag must be true or false here. The boxed overload below takes a
	 * Boolean that can also be null.
	 */
	@Override
	public ArrayList<InscricaoData> getInscricoesAluno(int instituicao, long aluno, String anolectivo, String periodo_lectivo, int curso, int plano, String epoca, boolean obrigatorio, OrderByClause orderByClause) throws SQLException {
		return InscricaoOracleHome.getHome().findAllInscricoesAluno(instituicao, aluno, anolectivo, periodo_lectivo, curso, plano, epoca, obrigatorio, orderByClause);
	}

	/**
	 * The only nine-filter form that can pass a null obrigatorio. All other arguments match the
	 * primitive overload slot for slot.
	 */
	@Override
	public ArrayList<InscricaoData> getInscricoesAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer codCurso, Integer codPlano, String codEpoca, Boolean obrigatorio, OrderByClause orderByClause) throws SQLException {
		return InscricaoOracleHome.getHome().findAllInscricoesAluno(instituicao, aluno, anoLectivo, periodoLectivo, codCurso, codPlano, codEpoca, obrigatorio, orderByClause);
	}

	/**
	 * A three-key form with only the school year added. Java overload resolution picks the
	 * three-argument findAllInscricoesAluno.
	 */
	@Override
	public ArrayList<InscricaoData> getAllInscricoesAluno(Integer instituicao, Long aluno, String anoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findAllInscricoesAluno(instituicao, aluno, anoLectivo);
	}

	/**
	 * countInscricoesAlunoCurso further down reuses this home call with a null course.
	 */
	@Override
	public long countAllInscricoesAluno(Integer instituicao, Long aluno, Integer curso) throws SQLException {
		return InscricaoOracleHome.getHome().countAllInscricoesAluno(instituicao, aluno, curso);
	}

	/**
	 * The school year comes first here, ahead of student and institution, as in
	 * findInscricoesById.
	 */
	@Override
	public ArrayList<InscricaoData> getInscricoesById(String anoLectivo, Long aluno, Integer instituicao, Long disciplina) throws SQLException {
		return InscricaoOracleHome.getHome().findInscricoesById(anoLectivo, aluno, instituicao, disciplina);
	}

	/**
	 * Identifies a single enrolment by year, period, student, course and discipline. The result is
	 * one InscricaoData, not a list.
	 */
	@Override
	public InscricaoData getInscricao(String anoLectivo, String periodoLectivo, long aluno, int curso, long codDisciplina) throws SQLException {
		return InscricaoOracleHome.getHome().findInscricaoById(anoLectivo, periodoLectivo, aluno, curso, codDisciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public InscricaoData getInscricao(String anoLectivo, String periodoLectivo, Long aluno, Integer curso, Long codDisciplina) throws SQLException {
		return InscricaoOracleHome.getHome().findInscricaoById(anoLectivo, periodoLectivo, aluno, curso, codDisciplina);
	}

	/**
	 * Primitive twin of the boxed overload below. Both go to findAllAsCurAluno.
	 */
	@Override
	public ArrayList<InscricaoData> getListaAsCurAluno(int instituicao, long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllAsCurAluno(instituicao, aluno);
	}

	/**
	 * Boxed form of the call above.
	 */
	@Override
	public ArrayList<InscricaoData> getListaAsCurAluno(Integer instituicao, Long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllAsCurAluno(instituicao, aluno);
	}

	/**
	 * Same keys as the pair above but a different home query, findAllStatusAluno.
	 */
	@Override
	public ArrayList<InscricaoData> getListaStatusAluno(int instituicao, long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllStatusAluno(instituicao, aluno);
	}

	/**
	 * Boxed form of the status list.
	 */
	@Override
	public ArrayList<InscricaoData> getListaStatusAluno(Integer instituicao, Long aluno) throws SQLException {
		return InscricaoOracleHome.getHome().findAllStatusAluno(instituicao, aluno);
	}

	/**
	 * Takes no key, so the home decides the whole result set.
	 */
	@Override
	public ArrayList<HistAlunoData> getListaAllAsCur() throws SQLException {
		return HistAlunoOracleHome.getHome().findAllAsCur();
	}

	/**
	 * Primitive four-key form. The five-key overloads below add the semester.
	 */
	@Override
	public ArrayList<HistAlunoData> getListaMatriculas(int instituicao, long aluno, int curso, int ano) throws SQLException {
		return HistAlunoOracleHome.getHome().findAllMatriculas(instituicao, aluno, curso, ano);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<HistAlunoData> getListaMatriculas(Integer instituicao, Long aluno, Integer curso, Integer ano) throws SQLException {
		return HistAlunoOracleHome.getHome().findAllMatriculas(instituicao, aluno, curso, ano);
	}

	/**
	 * Adds the semester after the year. The argument count selects the five-argument
	 * findAllMatriculas.
	 */
	@Override
	public ArrayList<HistAlunoData> getListaMatriculas(int instituicao, long aluno, int curso, int ano, int semestre) throws SQLException {
		return HistAlunoOracleHome.getHome().findAllMatriculas(instituicao, aluno, curso, ano, semestre);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<HistAlunoData> getListaMatriculas(Integer instituicao, Long aluno, Integer curso, Integer ano, Integer semestre) throws SQLException {
		return HistAlunoOracleHome.getHome().findAllMatriculas(instituicao, aluno, curso, ano, semestre);
	}

	/**
	 * The primitive and boxed eight-argument forms both put aluno before instituicao in the home
	 * call. If only one were changed, the same slots would receive different values.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasAluno(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano, String tipo, OrderByClause ordem) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(aluno, instituicao, anoLectivo, periodoLectivo, curso, plano, tipo, ordem);
	}

	/**
	 * Boxed twin of the call above, with the same aluno-first order.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina, OrderByClause ordem) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(aluno, instituicao, anoLectivo, periodoLectivo, curso, plano, tipoDisciplina, ordem);
	}

	/**
	 * The six-argument forms drop plan and type but keep the aluno-first order of the
	 * eight-argument forms.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasAluno(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, OrderByClause order) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(aluno, instituicao, anoLectivo, periodoLectivo, curso, order);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, OrderByClause order) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(aluno, instituicao, anoLectivo, periodoLectivo, curso, order);
	}

	/**
	 * Unlike the overloads above, this three-argument form keeps instituicao before aluno when
	 * calling findByCursoAndAluno.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, OrderByClause order) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(instituicao, aluno, order);
	}

	/**
	 * This count keeps instituicao first, unlike the eight-argument getDisciplinasAluno whose rows
	 * it sits beside.
	 */
	@Override
	public long countDisciplinas(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano) throws SQLException {
		return DisciplinaOracleHome.getHome().countDisciplinas(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long countDisciplinas(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano) throws SQLException {
		return DisciplinaOracleHome.getHome().countDisciplinas(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano);
	}

	/**
	 * This seven-argument count puts aluno first and adds tipoDisciplina, matching the home's own
	 * order.
	 */
	@Override
	public long countDisciplinas(Long aluno, Integer instituicao, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina) throws SQLException {
		return DisciplinaOracleHome.getHome().countDisciplinas(aluno, instituicao, anoLectivo, periodoLectivo, curso, plano, tipoDisciplina);
	}

	/**
	 * Calls findByCursoAndAluno with instituicao first plus a plan and an ordering. The argument
	 * count separates it from the aluno-first overloads.
	 */
	@Override
	public ArrayList<DisciplinaData> getListaDisciplinas(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano, OrderByClause ordem) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano, ordem);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaData> getListaDisciplinas(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, OrderByClause ordem) throws SQLException {
		return DisciplinaOracleHome.getHome().findByCursoAndAluno(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano, ordem);
	}

	/**
	 * The only discipline lookup here that also declares ConfigurationException, so callers must
	 * handle both checked exceptions.
	 */
	@Override
	public DisciplinaData getDisciplinaRamo(int curso, int plano, int anocurr, long disciplina) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findDisciplinaRamo(curso, plano, anocurr, disciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public DisciplinaData getDisciplinaRamo(Integer curso, Integer plano, Integer anocurr, Long disciplina) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findDisciplinaRamo(curso, plano, anocurr, disciplina);
	}

	/**
	 * The discipline is a String filter here, not a numeric code. countDisciplinasRamoDescricao
	 * below takes the same four filters.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasRamoDescricao(Integer curso, Integer plano, Integer ramo, String disciplina, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findDisciplinasRamoDescricao(curso, plano, ramo, disciplina, orderByClause);
	}

	/**
	 * Must get the same four filters as the list above to count the same rows.
	 */
	@Override
	public long countDisciplinasRamoDescricao(Integer curso, Integer plano, Integer ramo, String disciplina) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().countDisciplinasRamoDescricao(curso, plano, ramo, disciplina);
	}

	/**
	 * The seventh slot takes anoCurricular here. The boxed overload below fills that slot from its
	 * ramo parameter.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, int curso, String periodoLectivo, int anoCurricular, String tipo, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, anoCurricular, tipo, orderByClause);
	}

	/**
	 * Boxed eight-argument form of findByDocente. Its values go to the home slot for slot.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer ramo, String tipoDisciplina, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, ramo, tipoDisciplina, orderByClause);
	}

	/**
	 * Six-argument form without the curricular year and the type.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, int curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, orderByClause);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, orderByClause);
	}

	/**
	 * Shortest form: institution, teacher, year and period only.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, String periodoLectivo) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, periodoLectivo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, String periodoLectivo) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findByDocente(instituicao, docente, anoLectivo, periodoLectivo);
	}

	/**
	 * Matches on a description String. The count below takes the same string, so both must get
	 * identical text.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasByDescricao(String descricao, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findDisciplinaByDescricao(descricao, orderByClause);
	}

	/**
	 * Counterpart of the search above, with no ordering.
	 */
	@Override
	public long countDisciplinasByDescricao(String descricao) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().countDisciplinasByDescricao(descricao);
	}

	/**
	 * The filter object carries all criteria. The count below must get the same object or an
	 * equivalent one to match.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasByFilter(DisciplinaDataFilter filter, OrderByClause orderByClause) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().findDisciplinasByFilter(filter, orderByClause);
	}

	/**
	 * Counterpart of getDisciplinasByFilter.
	 */
	@Override
	public long countDisciplinasByFilter(DisciplinaDataFilter filter) throws SQLException, ConfigurationException {
		return DisciplinaOracleHome.getHome().countDisciplinasByFilter(filter);
	}

	/**
	 * Passes null for the student type, so this is the same home call as
	 * getDisciplina(codDisciplina, null) below.
	 */
	@Override
	public DisciplinaData getDisciplina(Long codDisciplina) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinaById(codDisciplina, null);
	}

	/**
	 * Takes an Integer discipline code, while the other discipline lookups here take Long.
	 */
	@Override
	public String getDescricaoDisciplina(Integer codDisciplina) throws SQLException {
		return DisciplinaOracleHome.getHome().findDescricaoDisciplina(codDisciplina);
	}

	/**
	 * The two-argument form, where the caller chooses the student type passed to
	 * findDisciplinaById.
	 */
	@Override
	public DisciplinaData getDisciplina(Long codDisciplina, String tipoAluno) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinaById(codDisciplina, tipoAluno);
	}

	/**
	 * The course is a long here, unlike the int course in most other primitive overloads.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasMatricula(long curso, int plano, int anoCurso, String periodo) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinas(curso, plano, anoCurso, periodo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasMatricula(Long curso, Integer plano, Integer anoCurso, String periodo) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinas(curso, plano, anoCurso, periodo);
	}

	/**
	 * The school year comes last, after the ordering, matching findDiscipOptByDiscip.
	 */
	@Override
	public ArrayList<PlanDiscData> getDiscipOptByDiscip(Long disciplina, Integer curso, Integer plano, Integer ramo, Long grupo, String tipoRegra, String tipoDisciplina, OrderByClause orderByClause, String anoLectivo) throws SQLException, ConfigurationException {
		return PlanDiscOracleHome.getHome().findDiscipOptByDiscip(disciplina, curso, plano, ramo, grupo, tipoRegra, tipoDisciplina, orderByClause, anoLectivo);
	}

	/**
	 * Count counterpart of getDiscipOptByDiscip without ordering and year. The result is a boxed
	 * Long.
	 */
	@Override
	public Long countDiscipOptByDiscip(long disciplina, int curso, int plano, int ramo, long grupo, String tipoRegra, String tipoDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countDiscipOptByDiscip(disciplina, curso, plano, ramo, grupo, tipoRegra, tipoDisciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long countDiscipOptByDiscip(Long disciplina, Integer curso, Integer plano, Integer ramo, Long grupo, String tipoRegra, String tipoDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countDiscipOptByDiscip(disciplina, curso, plano, ramo, grupo, tipoRegra, tipoDisciplina);
	}

	@Override
	public ArrayList<PlanDiscData> getDiscipOptByGrupo(int curso, long grupo, String tipoRegra, String tipoDisciplina, Long disciplina, OrderByClause orderByClause) throws SQLException {
		throw new UnsupportedOperationException("getDiscipOptByGrupo: PlanDiscHome.findDiscipOptByGrupo also needs the school year, which this signature does not carry");
	}

	/**
	 * This form carries the school year last and reaches findDiscipOptByGrupo.
	 */
	@Override
	public ArrayList<PlanDiscData> getDiscipOptByGrupo(Integer curso, Long grupo, String tipoRegra, String tipoDisciplina, Long disciplina, OrderByClause orderByClause, String anoLectivo) throws SQLException, ConfigurationException {
		return PlanDiscOracleHome.getHome().findDiscipOptByGrupo(curso, grupo, tipoRegra, tipoDisciplina, disciplina, orderByClause, anoLectivo);
	}

	/**
	 * Count of the student's timetable disciplines. It takes the same seven filters as the list
	 * below.
	 */
	@Override
	public long countDisciplinasHorarioAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina) throws SQLException {
		return DisciplinaOracleHome.getHome().countDisciplinasHorarioAluno(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano, tipoDisciplina);
	}

	/**
	 * The list must get the filters given to the count above for the two to agree.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasHorarioAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina, OrderByClause orderByClause) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinasHorarioAluno(instituicao, aluno, anoLectivo, periodoLectivo, curso, plano, tipoDisciplina, orderByClause);
	}

	/**
	 * The teacher counterpart of the student count. The course comes before the period here.
	 */
	@Override
	public long countDisciplinasHorarioDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer plano, String tipoDisciplina) throws SQLException {
		return DisciplinaOracleHome.getHome().countDisciplinasHorarioDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, plano, tipoDisciplina);
	}

	/**
	 * Uses the same filter order as the count above, plus an ordering.
	 */
	@Override
	public ArrayList<DisciplinaData> getDisciplinasHorarioDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer plano, String tipoDisciplina, OrderByClause orderByClause) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinasHorarioDocente(instituicao, docente, anoLectivo, curso, periodoLectivo, plano, tipoDisciplina, orderByClause);
	}

	/**
	 * The turmas array goes to the home as given, without being copied or checked here.
	 */
	@Override
	public ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer instituicao, Long aluno, String anoLectivo, String[] turmas, OrderByClause orderByClause) throws SQLException {
		return DisciplinaOracleHome.getHome().findDisciplinasByTurmaAluno(instituicao, aluno, anoLectivo, turmas, orderByClause);
	}

	/**
	 * Year-list lookups below take different keys but all return AnoLectivoData from
	 * AnoLectivoOracleHome.
	 */
	@Override
	public ArrayList<AnoLectivoData> getByInstituicaoWithHorario(Integer instituicao, String anoLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoWithHorario(instituicao, anoLectivo);
	}

	/**
	 * Keyed on the teacher only, as a String code.
	 */
	@Override
	public ArrayList<AnoLectivoData> getByHistDocente(String docente) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByHistDocente(docente);
	}

	/**
	 * Institution, course and teacher, in that order.
	 */
	@Override
	public ArrayList<AnoLectivoData> getByInstituicaoDocente(Integer instituicao, Integer curso, String docente) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoDocente(instituicao, curso, docente);
	}

	/**
	 * Institution, course, year and period, for single-class offerings.
	 */
	@Override
	public ArrayList<AnoLectivoData> getByInstituicaoTurmaUnica(Integer instituicao, Integer curso, String anoLectivo, String periodoLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoTurmaUnica(instituicao, curso, anoLectivo, periodoLectivo);
	}

	/**
	 * Course before period here. The count at countTurmasUnicasByDocenteHorario takes the same
	 * four filters.
	 */
	@Override
	public ArrayList<TurmaUnicaData> getTurmasUnicasByDocenteHorario(Integer instituicao, String docente, Integer curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException {
		return TurmaUnicaOracleHome.getHome().findByDocenteHorario(instituicao, docente, curso, periodoLectivo, orderByClause);
	}

	/**
	 * Discipline is a Long and class is a String. The home method name keeps its lower-case
	 * "turma".
	 */
	@Override
	public ArrayList<AlunoData> getAlunosByDisciplinaTurma(String anoLectivo, String periodoLectivo, Long disciplina, String turma) throws SQLException {
		return AlunoOracleHome.getHome().findByDisciplinaturma(anoLectivo, periodoLectivo, disciplina, turma);
	}

	/**
	 * Goes to getAlunosByMail, whose name lacks the find prefix the other lookups use.
	 */
	@Override
	public ArrayList<AlunoData> getAlunosByMail(String mail) throws SQLException {
		return AlunoOracleHome.getHome().getAlunosByMail(mail);
	}

	/**
	 * Counterpart of getTurmasUnicasByDocenteHorario without the ordering.
	 */
	@Override
	public long countTurmasUnicasByDocenteHorario(Integer instituicao, String docente, Integer curso, String periodoLectivo) throws SQLException {
		return TurmaUnicaOracleHome.getHome().countByDocenteHorario(instituicao, docente, curso, periodoLectivo);
	}

	/**
	 * The two trailing arguments are a discipline-type String and a primitive boolean that always
	 * has a value.
	 */
	@Override
	public ArrayList<TurmaUnicaData> getTurmasUnicasCurso(String anoLectivo, Integer instituicao, String periodoLectivo, Integer curso, Integer plano, String tipo_disciplina, boolean ciclo_para_obrigatorio) throws SQLException {
		return TurmaUnicaOracleHome.getHome().findTurmasUnicasCurso(anoLectivo, instituicao, periodoLectivo, curso, plano, tipo_disciplina, ciclo_para_obrigatorio);
	}

	@Override
	public ArrayList<String> getTurmasByCurso(String anoLectivo, String periodoLectivo, String curso, String plano, String ramo, String disciplina) throws SQLException {
		throw new UnsupportedOperationException("getTurmasByCurso: no home lists the class codes of a course");
	}

	@Override
	public ArrayList<String> getTurmasByDiscip(Long disciplina, Integer curso, boolean activas) throws SQLException {
		throw new UnsupportedOperationException("getTurmasByDiscip: no home lists the class codes of a discipline");
	}

	@Override
	public ArrayList<String> getTurmasByDiscipAndAluno(Long disciplina, Integer curso, Long aluno, String anoLectivo, boolean activas) throws SQLException {
		throw new UnsupportedOperationException("getTurmasByDiscipAndAluno: no home lists the class codes of a discipline for a student");
	}

	/**
	 * Ativo is a Boolean, so null is also forwarded. The count below takes the same four filters.
	 */
	@Override
	public ArrayList<AlunoData> getAlunosPedidoRevisao(Timestamp dataInicio, Timestamp dataFim, Integer instituicao, Boolean ativo, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findAllAlunosPedidosRevisao(dataInicio, dataFim, instituicao, ativo, orderByClause);
	}

	/**
	 * The count counterpart, returned as a boxed Long.
	 */
	@Override
	public Long countAlunosPedidoRevisao(Timestamp dataInicio, Timestamp dataFim, Integer instituicao, Boolean ativo) throws SQLException {
		return AlunoOracleHome.getHome().countAlunosPedidosRevisao(dataInicio, dataFim, instituicao, ativo);
	}

	/**
	 * Counts with a single String campo rather than the name argument of searchDadosPessoais.
	 */
	@Override
	public long countSearchDadosPessoais(Integer instituicao, Long aluno, String campo) throws SQLException {
		return AlunoOracleHome.getHome().countSearchDadosPessoais(instituicao, aluno, campo);
	}

	/**
	 * Matches graus by description text.
	 */
	@Override
	public ArrayList<GrausCursoData> getGrausCursoByDescription(String descricao) throws SQLException {
		return GrausCursoOracleHome.getHome().findGrausCursoByDescription(descricao);
	}

	/**
	 * Takes no filter, so the whole home result is returned.
	 */
	@Override
	public ArrayList<GrausCursoData> findAllGrausCurso() throws SQLException {
		return GrausCursoOracleHome.getHome().findAllGrausCurso();
	}

	/**
	 * Returns the home's map keyed by String, which the caller uses without any further keying
	 * here.
	 */
	@Override
	public HashMap<String, RegraInscricaoData> getAllRegras() throws SQLException {
		return RegraInscricaoOracleHome.getHome().findAllRegras();
	}

	/**
	 * Eleven filters go in order, with a Long branch and a Long discipline among Integer keys.
	 */
	@Override
	public ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasInscriNormal(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Long ramo, Integer nivel, Integer semestre, Integer anoCurr, Long disc, String regraInsc, String status) throws SQLException {
		return RegrasInscricaoDisciplinaOracleHome.getHome().findAllRegrasInscriNormal(anoLectivo, periodoLectivo, instituicao, curso, ramo, nivel, semestre, anoCurr, disc, regraInsc, status);
	}

	/**
	 * Thirteen filters in order. The option-side values follow the main discipline and period.
	 */
	@Override
	public ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasInscriOpcao(Integer instituicao, Integer curso, Integer ramo, Long disciplina, String periodoLectivo, String anoLectivo, Long discOpc, Integer nivelOpc, Long ramoOpc, Integer anoCurricularOpc, Long disciplinaOpcao, String regraInscricao, String status) throws SQLException {
		return RegrasInscricaoDisciplinaOracleHome.getHome().findAllRegrasInscriOpcao(instituicao, curso, ramo, disciplina, periodoLectivo, anoLectivo, discOpc, nivelOpc, ramoOpc, anoCurricularOpc, disciplinaOpcao, regraInscricao, status);
	}

	/**
	 * The period comes last here, after the discipline.
	 */
	@Override
	public ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasDisciplina(Integer curso, Integer ramo, Integer nivel, Long disciplina, String periodoLectivo) throws SQLException {
		return RegrasInscricaoDisciplinaOracleHome.getHome().findAllRegrasDisciplina(curso, ramo, nivel, disciplina, periodoLectivo);
	}

	/**
	 * Primitive twin of the boxed overload below. Both call getDescFormula.
	 */
	@Override
	public String getFormulaDesc(int curso, int ramoEstudos) throws SQLException {
		return PlanoOracleHome.getHome().getDescFormula(curso, ramoEstudos);
	}

	/**
	 * Boxed form of the call above.
	 */
	@Override
	public String getFormulaDesc(Integer curso, Integer ramoEstudos) throws SQLException {
		return PlanoOracleHome.getHome().getDescFormula(curso, ramoEstudos);
	}

	/**
	 * Uses the same configuration home as getCSEConfigurations below but a narrower query.
	 */
	@Override
	public CSEConfigurationData getMostraNotaNaoValidada() throws SQLException {
		return CSEConfigurationOracleHome.getHome().findMostraNotaNaoValidada();
	}

	/**
	 * Course and branch only. The boolean comes from findExecutePlanoRegras.
	 */
	@Override
	public boolean getExecutePlanoRegras(Integer curso, Integer ramo) throws SQLException {
		return PlanoOracleHome.getHome().findExecutePlanoRegras(curso, ramo);
	}

	/**
	 * Takes no argument, so the home alone decides which configuration row is read.
	 */
	@Override
	public CSEConfigurationData getCSEConfigurations() throws SQLException {
		return CSEConfigurationOracleHome.getHome().findCSEConfigurations();
	}

	/**
	 * Student first, then institution, course, year and period, matching validarItemsCiclo.
	 */
	@Override
	public boolean allValidoItemsCiclo(long aluno, int codigo_instituicao, int codigo_curso, int anoCurso, String periodoLectivo) throws SQLException {
		return ControloFCursoOracleHome.getHome().validarItemsCiclo(aluno, codigo_instituicao, codigo_curso, anoCurso, periodoLectivo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public boolean allValidoItemsCiclo(Long aluno, Integer codigo_instituicao, Integer codigo_curso, Integer anoCurso, String periodoLectivo) throws SQLException {
		return ControloFCursoOracleHome.getHome().validarItemsCiclo(aluno, codigo_instituicao, codigo_curso, anoCurso, periodoLectivo);
	}

	/**
	 * Returns a ControloItemsData rather than a boolean, despite the all- prefix in the name.
	 */
	@Override
	public ControloItemsData allValidosItemsAnoPer(String anoLectivo, String periodoLectivo, int codigo_instituicao, int codigo_curso, int ramo, long aluno, int anoCurricular, int semestre, String tipoAluno) throws SQLException {
		return ControloItemsOracleHome.getHome().validarItemsAnoPer(anoLectivo, periodoLectivo, codigo_instituicao, codigo_curso, ramo, aluno, anoCurricular, semestre, tipoAluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ControloItemsData allValidosItemsAnoPer(String anoLectivo, String periodoLectivo, Integer codigo_instituicao, Integer codigo_curso, Integer ramo, Long aluno, Integer anoCurricular, Integer semestre, String tipoAluno) throws SQLException {
		return ControloItemsOracleHome.getHome().validarItemsAnoPer(anoLectivo, periodoLectivo, codigo_instituicao, codigo_curso, ramo, aluno, anoCurricular, semestre, tipoAluno);
	}

	@Override
	public boolean checkASCurricular(String anoLectivo, Integer instituicao, Long aluno, Integer curso, Integer ramo, Integer anoCurricular, Integer semestre) throws SQLException {
		throw new UnsupportedOperationException("checkASCurricular: AnoLectivoHome.checkASCurricular returns the text result of the rule check, not a yes/no");
	}

	/**
	 * Institution, course, plan and branch, returned as a list.
	 */
	@Override
	public ArrayList<ControloItemsData> getControloData(Integer instituicao, Integer curso, Integer plano, Integer ramo) throws SQLException {
		return ControloItemsOracleHome.getHome().findControloData(instituicao, curso, plano, ramo);
	}

	/**
	 * List of curricular years. totalAnosCurr below counts with the same four keys.
	 */
	@Override
	public ArrayList<ControloItemsData> getListaAnosCurr(int codigo_instituicao, int codigo_curso, int ramo_estudos, String codTipoRegime) throws SQLException {
		return ControloItemsOracleHome.getHome().findAllAnosPeriodos(codigo_instituicao, codigo_curso, ramo_estudos, codTipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<ControloItemsData> getListaAnosCurr(Integer codigo_instituicao, Integer codigo_curso, Integer ramo_estudos, String codTipoRegime) throws SQLException {
		return ControloItemsOracleHome.getHome().findAllAnosPeriodos(codigo_instituicao, codigo_curso, ramo_estudos, codTipoRegime);
	}

	/**
	 * Count counterpart of getListaAnosCurr.
	 */
	@Override
	public long totalAnosCurr(int codigo_instituicao, int codigo_curso, int ramo_estudos, String codTipoRegime) throws SQLException {
		return ControloItemsOracleHome.getHome().countAnosPeriodos(codigo_instituicao, codigo_curso, ramo_estudos, codTipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long totalAnosCurr(Integer codigo_instituicao, Integer codigo_curso, Integer ramo_estudos, String codTipoRegime) throws SQLException {
		return ControloItemsOracleHome.getHome().countAnosPeriodos(codigo_instituicao, codigo_curso, ramo_estudos, codTipoRegime);
	}

	@Override
	public ArrayList<PlanDiscData> getListaAnosCurrPlanoRamo(int curso, int planoEstudos, int ramo) throws SQLException {
		throw new UnsupportedOperationException("getListaAnosCurrPlanoRamo: PlanDiscHome.findAnosCurrByPlanoRamo also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanDiscData> getListaAnosCurrPlanoRamo(Integer curso, Integer planoEstudos, Integer ramo) throws SQLException {
		throw new UnsupportedOperationException("getListaAnosCurrPlanoRamo: PlanDiscHome.findAnosCurrByPlanoRamo also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * The curricular year comes last, after the regime code.
	 */
	@Override
	public ArrayList<ControloItemsData> getPeriodosByAno(int instituicao, int curso, int ramo, String codTipoRegime, int anoCurricular) throws SQLException {
		return ControloItemsOracleHome.getHome().findAllPeriodosByAno(instituicao, curso, ramo, codTipoRegime, anoCurricular);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<ControloItemsData> getPeriodosByAno(Integer instituicao, Integer curso, Integer ramo, String codTipoRegime, Integer anoCurricular) throws SQLException {
		return ControloItemsOracleHome.getHome().findAllPeriodosByAno(instituicao, curso, ramo, codTipoRegime, anoCurricular);
	}

	/**
	 * Student second, after the school year, as in findRegrasAlunoByAnoPer.
	 */
	@Override
	public ArrayList<ControloItemsData> getRegrasAlunoByAnoPer(String anoLectivo, long aluno, int instituicao, int curso, int ramo, int anoCurricular, String periodoLectivo, int semestre, String tipoAluno) throws SQLException {
		return ControloItemsOracleHome.getHome().findRegrasAlunoByAnoPer(anoLectivo, aluno, instituicao, curso, ramo, anoCurricular, periodoLectivo, semestre, tipoAluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<ControloItemsData> getRegrasAlunoByAnoPer(String anoLectivo, Long aluno, Integer instituicao, Integer curso, Integer ramo, Integer anoCurricular, String periodoLectivo, Integer semestre, String tipoAluno) throws SQLException {
		return ControloItemsOracleHome.getHome().findRegrasAlunoByAnoPer(anoLectivo, aluno, instituicao, curso, ramo, anoCurricular, periodoLectivo, semestre, tipoAluno);
	}

	/**
	 * Activo is a Boolean third argument and may be null. The other ten keys are forwarded in
	 * order.
	 */
	@Override
	public ControloItemsData getValorItemAluno(String anoLectivo, String periodoLectivo, Long aluno, Boolean activo, Integer instituicao, Integer curso, Integer plano, Integer ramo, Integer anoCurricular, Integer semestre, String tipoAluno) throws SQLException {
		return ControloItemsOracleHome.getHome().findValorItemAluno(anoLectivo, periodoLectivo, aluno, activo, instituicao, curso, plano, ramo, anoCurricular, semestre, tipoAluno);
	}

	/**
	 * Counts cycles by course, plan and branch.
	 */
	@Override
	public long getTotalCiclos(int curso, int plano, int ramo) throws SQLException {
		return ControloFCursoOracleHome.getHome().countCiclos(curso, plano, ramo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long getTotalCiclos(Integer curso, Integer plano, Integer ramo) throws SQLException {
		return ControloFCursoOracleHome.getHome().countCiclos(curso, plano, ramo);
	}

	/**
	 * The second key is called numero here and goes to findRegrasTCursoByCiclo in the same slot.
	 */
	@Override
	public ArrayList<ControloFCursoData> getListaRegrasTerminarCurso(int curso, int numero, int ano, String tipoRegime) throws SQLException {
		return ControloFCursoOracleHome.getHome().findRegrasTCursoByCiclo(curso, numero, ano, tipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<ControloFCursoData> getListaRegrasTerminarCurso(Integer curso, Integer numero, Integer ano, String tipoRegime) throws SQLException {
		return ControloFCursoOracleHome.getHome().findRegrasTCursoByCiclo(curso, numero, ano, tipoRegime);
	}

	/**
	 * The student-specific form adds service type and school year after the regime.
	 */
	@Override
	public ArrayList<ControloFCursoData> getListaRegrasTerminarCursoAluno(Long aluno, Integer curso, Integer ramo, Integer nivel, String tipoRegime, String tipoServico, String anoLectivo) throws SQLException {
		return ControloFCursoOracleHome.getHome().findRegrasTCursoAlunoByCiclo(aluno, curso, ramo, nivel, tipoRegime, tipoServico, anoLectivo);
	}

	/**
	 * The school year is the last key here.
	 */
	@Override
	public ControloItemsData getAnoAgravamento(int instituicao, int curso, int ramo, int nivelEstudos, String anoLectivo) throws SQLException {
		return ControloItemsOracleHome.getHome().findAnoAgravamento(instituicao, curso, ramo, nivelEstudos, anoLectivo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ControloItemsData getAnoAgravamento(Integer instituicao, Integer curso, Integer ramo, Integer nivelEstudos, String anoLectivo) throws SQLException {
		return ControloItemsOracleHome.getHome().findAnoAgravamento(instituicao, curso, ramo, nivelEstudos, anoLectivo);
	}

	/**
	 * Seven keys pick one item. The period is an int here, not the String used by most periods in
	 * this class.
	 */
	@Override
	public ControloItemsData getControloItem(int instituicao, int curso, int plano, int anocurr, String tipoAluno, int periodo, int semestre) throws SQLException {
		return ControloItemsOracleHome.getHome().findControloItemById(instituicao, curso, plano, anocurr, tipoAluno, periodo, semestre);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ControloItemsData getControloItem(Integer instituicao, Integer curso, Integer plano, Integer anocurr, String tipoAluno, Integer periodo, Integer semestre) throws SQLException {
		return ControloItemsOracleHome.getHome().findControloItemById(instituicao, curso, plano, anocurr, tipoAluno, periodo, semestre);
	}

	/**
	 * The home takes a seventh argument that this signature lacks, and it is passed as null.
	 */
	@Override
	public HashMap<String, ControloItemsData> getControloItemByAnoPeriodo(int instituicao, int curso, int ramo, int anoCurricular, String anoLectivo, String periodo) throws SQLException {
		return ControloItemsOracleHome.getHome().findControloItemByAnoPeriodo(instituicao, curso, ramo, anoCurricular, anoLectivo, periodo, null);
	}

	/**
	 * Boxed twin of the call above, with the same trailing null.
	 */
	@Override
	public HashMap<String, ControloItemsData> getControloItemByAnoPeriodo(Integer instituicao, Integer curso, Integer ramo, Integer anoCurricular, String anoLectivo, String periodo) throws SQLException {
		return ControloItemsOracleHome.getHome().findControloItemByAnoPeriodo(instituicao, curso, ramo, anoCurricular, anoLectivo, periodo, null);
	}

	@Override
	public HashMap<String, ControloItemsData> getControloItemByAnoPeriodo(Integer instituicao, Integer curso, Integer ramo, String tipoAluno, Integer anoLectivo, String periodo) throws SQLException {
		throw new UnsupportedOperationException("getControloItemByAnoPeriodo: no home finds the control items by student type and a numeric school year");
	}

	/**
	 * Returns one TipoAlunoData for the five keys.
	 */
	@Override
	public TipoAlunoData getTipoAluno(String anoLectivo, int codigo_instituicao, long codigo_aluno, String periodo_lectivo, int codigo_curso) throws SQLException {
		return TipoAlunoOracleHome.getHome().findTipoAlunoById(anoLectivo, codigo_instituicao, codigo_aluno, periodo_lectivo, codigo_curso);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public TipoAlunoData getTipoAluno(String anoLectivo, Integer codigo_instituicao, Long codigo_aluno, String periodo_lectivo, Integer codigo_curso) throws SQLException {
		return TipoAlunoOracleHome.getHome().findTipoAlunoById(anoLectivo, codigo_instituicao, codigo_aluno, periodo_lectivo, codigo_curso);
	}

	/**
	 * Keyed only by school year.
	 */
	@Override
	public ArrayList<TipoAlunoData> getAllTiposAluno(String anoLectivo) throws SQLException {
		return TipoAlunoOracleHome.getHome().findAllTiposAluno(anoLectivo);
	}

	/**
	 * A narrower year list from a separate home query.
	 */
	@Override
	public ArrayList<TipoAlunoData> getTiposAlunoInscricao(String anoLectivo) throws SQLException {
		return TipoAlunoOracleHome.getHome().findTiposAlunoInscricao(anoLectivo);
	}

	/**
	 * Looks up the description for one type code in a year.
	 */
	@Override
	public TipoAlunoData getDescTiposAluno(String anoLectivo, String tipo_a) throws SQLException {
		return TipoAlunoOracleHome.getHome().findDescTiposAluno(anoLectivo, tipo_a);
	}

	@Override
	public ArrayList<TipoAlunoData> getTipoAlunoByAnoCurAluno(String anoLectivo, Integer curso, Long aluno) throws SQLException {
		return TipoAlunoOracleHome.getHome().findTipoAluno(anoLectivo, null, curso, aluno);
	}

	/**
	 * The four arguments go to findTipoAluno in the order received.
	 */
	@Override
	public ArrayList<TipoAlunoData> getTipoAluno(String tipoAluno, String anoLectivo, Integer instituicao, Long aluno) throws SQLException {
		return TipoAlunoOracleHome.getHome().findTipoAluno(tipoAluno, anoLectivo, instituicao, aluno);
	}

	/**
	 * Takes no key, so every year the home returns.
	 */
	@Override
	public ArrayList<AnoLectivoData> getAnoLectivos() throws SQLException {
		return AnoLectivoOracleHome.getHome().findAll();
	}

	/**
	 * The years of a student, by institution and student.
	 */
	@Override
	public ArrayList<AnoLectivoData> getAnoLectivos(Integer instituicao, Long aluno) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByCursoAndAluno(instituicao, aluno);
	}

	/**
	 * The years of an institution.
	 */
	@Override
	public ArrayList<AnoLectivoData> getAnoLectivoByInstituicao(Integer instituicao) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicao(instituicao);
	}

	/**
	 * Calls findById(String), which AnoLectivoHome declares as returning a single AnoLectivoData.
	 */
	@Override
	public AnoLectivoData getAnoLectivo(String anoLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findById(anoLectivo);
	}

	/**
	 * Picks the year by institution and a Timestamp. Date handling is up to findByDate.
	 */
	@Override
	public AnoLectivoData getAnoLectivo(Integer instituicao, Timestamp data) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByDate(instituicao, data);
	}

	/**
	 * Keyed only on the student.
	 */
	@Override
	public AnoLectivoData getLastAnoLectivoWithPropinas(Long aluno) throws SQLException {
		return AnoLectivoOracleHome.getHome().findLastAnoLectivoWithPropinas(aluno);
	}

	/**
	 * The discipline is a Long, with the period last.
	 */
	@Override
	public ArrayList<AnoLectivoData> getByInstituicaoDisciplina(Integer instituicao, Long codDisciplina, String periodoLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoDisciplina(instituicao, codDisciplina, periodoLectivo);
	}

	/**
	 * Student, course, year and period, in that order.
	 */
	@Override
	public ArrayList<InscricaoData> getValidaPrecedencias(Long aluno, Integer codCurso, String anoLectivo, String periodoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findValidaPrecedencias(aluno, codCurso, anoLectivo, periodoLectivo);
	}

	@Override
	public ArrayList<PrecedenciasData> getAllDiscipPrec(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina) throws SQLException {
		throw new UnsupportedOperationException("getAllDiscipPrec: PrecedenciasHome.findAllDiscipPrec also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PrecedenciasData> getAllDiscipPrec(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina) throws SQLException {
		throw new UnsupportedOperationException("getAllDiscipPrec: PrecedenciasHome.findAllDiscipPrec also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * Six keys pick one precedence row.
	 */
	@Override
	public PrecedenciasData getPrecedencia(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina, int semestreCurricular, int turma) throws SQLException {
		return PrecedenciasOracleHome.getHome().findDisciplinaPrecedenciasById(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina, semestreCurricular, turma);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public PrecedenciasData getPrecedencia(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina, Integer semestreCurricular, Integer turma) throws SQLException {
		return PrecedenciasOracleHome.getHome().findDisciplinaPrecedenciasById(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina, semestreCurricular, turma);
	}

	/**
	 * Takes the same four keys as processarTurmasInscricao below, so a caller can check and then
	 * process with one set of values.
	 */
	@Override
	public ArrayList<String> validaTurmasInscricao(String anoLectivo, Integer instituicao, Long aluno, String periodoLectivo) throws SQLException {
		return TurmaOracleHome.getHome().validaTurmasInscricao(anoLectivo, instituicao, aluno, periodoLectivo);
	}

	/**
	 * Returns nothing. Any outcome other than an exception is only visible in the data the home
	 * writes.
	 */
	@Override
	public void processarTurmasInscricao(String anoLectivo, Integer instituicao, Long aluno, String periodoLectivo) throws SQLException {
		TurmaOracleHome.getHome().processarTurmasInscricao(anoLectivo, instituicao, aluno, periodoLectivo);
	}

	/**
	 * The parameter name holds a non-ASCII letter, which Java identifiers allow. The values go to
	 * the ten-argument findAllPedidosRevisao.
	 */
	@Override
	public ArrayList<PedidosRevisaoData> getAllPedidosRevisao(Integer codigo_instituicao, Timestamp dataInicio, Timestamp dataFim, Integer codEstado, Integer codTipo, Integer codMotivo, Date dataInscricao, Long numeroMecanográfico, String epoca, OrderByClause orderByClause) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().findAllPedidosRevisao(codigo_instituicao, dataInicio, dataFim, codEstado, codTipo, codMotivo, dataInscricao, numeroMecanográfico, epoca, orderByClause);
	}

	/**
	 * Adds the Boolean ativo before the ordering. The argument count selects the eleven-argument
	 * home overload.
	 */
	@Override
	public ArrayList<PedidosRevisaoData> getAllPedidosRevisao(Integer instituicao, Timestamp dtInicio, Timestamp dtFim, Integer codEstado, Integer codTipo, Integer codMotivo, Date dtInscricao, Long numeroMecanografico, String epoca, Boolean ativo, OrderByClause orderByClause) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().findAllPedidosRevisao(instituicao, dtInicio, dtFim, codEstado, codTipo, codMotivo, dtInscricao, numeroMecanografico, epoca, ativo, orderByClause);
	}

	/**
	 * Teacher first, as a Long, then institution and the date and code filters.
	 */
	@Override
	public ArrayList<PedidosRevisaoData> getAllPedidosRevisaoByDocente(Long docente, Integer instituicao, Timestamp dtInicio, Timestamp dtFim, Integer codEstado, Integer codTipo, Integer codMotivo, OrderByClause orderByClause) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().findAllPedidosRevisaoByDocente(docente, instituicao, dtInicio, dtFim, codEstado, codTipo, codMotivo, orderByClause);
	}

	/**
	 * Same seven filters as the list above, without the ordering.
	 */
	@Override
	public Long countPedidosRevisaoByDocente(Long docente, Integer instituicao, Timestamp dtInicio, Timestamp dtFim, Integer codEstado, Integer codTipo, Integer codMotivo) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().countPedidosRevisaoByDocente(docente, instituicao, dtInicio, dtFim, codEstado, codTipo, codMotivo);
	}

	/**
	 * Takes no key.
	 */
	@Override
	public ArrayList<EstadosPedidoRevisaoData> getEstadosPedidoRevisao() throws SQLException {
		return EstadosPedidoRevisaoOracleHome.getHome().findAll();
	}

	/**
	 * A separate home query for the teacher-facing list.
	 */
	@Override
	public ArrayList<EstadosPedidoRevisaoData> getEstadosPedidoRevisaoForDocentes() throws SQLException {
		return EstadosPedidoRevisaoOracleHome.getHome().findAllDocente();
	}

	/**
	 * One state by its code.
	 */
	@Override
	public EstadosPedidoRevisaoData getEstadoPedidoRevisao(Integer codigo_estado) throws SQLException {
		return EstadosPedidoRevisaoOracleHome.getHome().findById(codigo_estado);
	}

	/**
	 * The argument is named estado but is used as the key for TiposRevisaoOracleHome.findById.
	 */
	@Override
	public TiposRevisaoData getTipoRevisao(Integer estado) throws SQLException {
		return TiposRevisaoOracleHome.getHome().findById(estado);
	}

	@Override
	public void insertPedidoRevisao(String anoLectivo, Long aluno, Integer curso, String periodoLectivo, Integer nivelEstudo, Integer anoCurric, Long disciplina, Float nota, Date dataPedido, String estado, Integer tipoRevisao, Integer motivo, Integer instituicao, Integer ramoEstudos) throws SQLException {
		throw new UnsupportedOperationException("insertPedidoRevisao: PedidosRevisaoHome.insertPedidoRevisao also needs the teacher and the appreciation-date flag, which this signature does not carry");
	}

	/**
	 * The id is a String.
	 */
	@Override
	public PedidosRevisaoData getPedidoRevisaoById(Integer instituicao, String id) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().findPedidoRevisao(instituicao, id);
	}

	/**
	 * The home's leading parameter has no counterpart in this signature, so it receives null.
	 */
	@Override
	public void updatePedidoRevisao(Integer instituicao, String anoEscolar, Integer curso, Date dataPedido, Date dataExame, Float classificacao, String estado, Long aluno) throws SQLException {
		PedidosRevisaoOracleHome.getHome().updatePedidoRevisao(null, instituicao, anoEscolar, curso, dataPedido, dataExame, classificacao, estado, aluno);
	}

	/**
	 * Status and exam date are forwarded with the institution.
	 */
	@Override
	public void updateExpiredRequests(Integer instituicao, Integer status, Date dataExame) throws SQLException {
		PedidosRevisaoOracleHome.getHome().updateExpiredRequests(instituicao, status, dataExame);
	}

	/**
	 * A count that still takes an ordering, passed to the home like the other ten filters.
	 */
	@Override
	public Long countPedidosRevisao(Integer instituicao, Timestamp inicio, Timestamp fim, Integer codEstado, Integer codTipo, Integer codMotivo, Date datalimite, Long numeroMecanografico, String epoca, Boolean ativo, OrderByClause orderByClause) throws SQLException {
		return PedidosRevisaoOracleHome.getHome().countPedidosRevisao(instituicao, inicio, fim, codEstado, codTipo, codMotivo, datalimite, numeroMecanografico, epoca, ativo, orderByClause);
	}

	/**
	 * Seven keys identify the request to delete.
	 */
	@Override
	public void deletePedidoRevisao(String anoLectivo, Long aluno, Integer curso, String periodoLectivo, Integer nivelEstudo, Integer anoCurric, Long disciplina) throws SQLException {
		PedidosRevisaoOracleHome.getHome().deletePedidoRevisao(anoLectivo, aluno, curso, periodoLectivo, nivelEstudo, anoCurric, disciplina);
	}

	/**
	 * Uses the model.csd.dao home, which is why DocenteTurmaData and DocenteTurmaOracleHome are
	 * imported.
	 */
	@Override
	public ArrayList<DocenteTurmaData> getAllDocenteByDiscip(String anoLectivo, String periodoLectivo, Long codDisciplina) throws SQLException {
		return DocenteTurmaOracleHome.getHome().getDocenteDiscip(anoLectivo, periodoLectivo, codDisciplina);
	}

	/**
	 * Primitive twin of the boxed overload below. Both call findCursoById.
	 */
	@Override
	public CursoData getCurso(int codCurso) throws SQLException {
		return CursoOracleHome.getHome().findCursoById(codCurso);
	}

	/**
	 * Boxed form of the call above.
	 */
	@Override
	public CursoData getCurso(Integer codCurso) throws SQLException {
		return CursoOracleHome.getHome().findCursoById(codCurso);
	}

	/**
	 * Year, teacher and institution, in that order.
	 */
	@Override
	public ArrayList<CursoData> getCursosByDocente(String anoLectivo, String docente, Integer instituicao) throws SQLException {
		return CursoOracleHome.getHome().findByDocente(anoLectivo, docente, instituicao);
	}

	/**
	 * The activity code is a String.
	 */
	@Override
	public ArrayList<CursoData> getCursosByActivo(String codigo, OrderByClause orderByClause) throws SQLException {
		return CursoOracleHome.getHome().getCursosByActivo(codigo, orderByClause);
	}

	/**
	 * Every key is a String here, including institution and course.
	 */
	@Override
	public ArrayList<CursoData> getCursoByTurmaUnica(String anoLectivo, String periodo, String instituicao, String curso, String turma) throws SQLException {
		return CursoOracleHome.getHome().findCursosByTurmaUnica(anoLectivo, periodo, instituicao, curso, turma);
	}

	/**
	 * The second argument is a Boolean named instituicao, passed in that slot.
	 */
	@Override
	public CursoData findCursoByIdAndInstituicao(Integer curso, Boolean instituicao) throws SQLException {
		return CursoOracleHome.getHome().findCursoByIdAndInstituicao(curso, instituicao);
	}

	/**
	 * The dadosCurso flag is primitive in both overloads.
	 */
	@Override
	public PlanoData getPlano(int codCurso, int planoEstudos, boolean dadosCurso, String anoLectivo) throws SQLException {
		return PlanoOracleHome.getHome().findPlanoById(codCurso, planoEstudos, dadosCurso, anoLectivo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public PlanoData getPlano(Integer codCurso, Integer planoEstudos, boolean dadosCurso, String anoLectivo) throws SQLException {
		return PlanoOracleHome.getHome().findPlanoById(codCurso, planoEstudos, dadosCurso, anoLectivo);
	}

	@Override
	public PlanoData getPlano(int codCurso, int planoEstudos, String codTipoRegime) throws SQLException {
		throw new UnsupportedOperationException("getPlano: PlanoHome.findPlanoById also needs the public-only flag, which this signature does not carry");
	}

	/**
	 * Counts plans of a course.
	 */
	@Override
	public long totalPlanosCurso(int codCurso) throws SQLException {
		return PlanoOracleHome.getHome().getTotalPlanosCurso(codCurso);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long totalPlanosCurso(Integer codCurso) throws SQLException {
		return PlanoOracleHome.getHome().getTotalPlanosCurso(codCurso);
	}

	/**
	 * The school year comes after the ordering.
	 */
	@Override
	public ArrayList<PlanoData> getPlanosCurso(int codCurso, OrderByClause orderByClause, String ano_lectivo) throws SQLException {
		return PlanoOracleHome.getHome().findPlanoByCurso(codCurso, orderByClause, ano_lectivo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<PlanoData> getPlanosCurso(Integer codCurso, OrderByClause orderByClause, String ano_lectivo) throws SQLException {
		return PlanoOracleHome.getHome().findPlanoByCurso(codCurso, orderByClause, ano_lectivo);
	}

	@Override
	public ArrayList<PlanoData> getPlanosCurso(Integer codCurso, Long aluno, OrderByClause orderByClause, String ano_lectivo) throws SQLException {
		throw new UnsupportedOperationException("getPlanosCurso: no home lists the plans of a course for a student with an ordering");
	}

	/**
	 * Course and regime code.
	 */
	@Override
	public long totalPlanos(int codCurso, String codTipoRegime) throws SQLException {
		return PlanoOracleHome.getHome().getTotalPlanos(codCurso, codTipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long totalPlanos(Integer codCurso, String codTipoRegime) throws SQLException {
		return PlanoOracleHome.getHome().getTotalPlanos(codCurso, codTipoRegime);
	}

	/**
	 * Returns one PlanoData for the student.
	 */
	@Override
	public PlanoData getAlunoPlano(int instituicao, long aluno) throws SQLException {
		return PlanoOracleHome.getHome().findAlunoPlano(instituicao, aluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public PlanoData getAlunoPlano(Integer instituicao, Long aluno) throws SQLException {
		return PlanoOracleHome.getHome().findAlunoPlano(instituicao, aluno);
	}

	/**
	 * Keyed on the course only.
	 */
	@Override
	public PlanoData getDefaultPlano(int curso) throws SQLException {
		return PlanoOracleHome.getHome().findDefaultPlano(curso);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public PlanoData getDefaultPlano(Integer curso) throws SQLException {
		return PlanoOracleHome.getHome().findDefaultPlano(curso);
	}

	/**
	 * Returns every plan of the student for the year.
	 */
	@Override
	public ArrayList<PlanoData> getAllAlunoPlano(Integer instituicao, Long aluno, String anoLectivo) throws SQLException {
		return PlanoOracleHome.getHome().findAllAlunoPlano(instituicao, aluno, anoLectivo);
	}

	/**
	 * The year comes before the ordering here, the reverse of getPlanosCurso.
	 */
	@Override
	public ArrayList<PlanoData> getPlanos(int curso, String anoLectivo, OrderByClause orderByClause) throws SQLException {
		return PlanoOracleHome.getHome().findPlanosByNome(curso, anoLectivo, orderByClause);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<PlanoData> getPlanos(Integer curso, String anoLectivo, OrderByClause orderByClause) throws SQLException {
		return PlanoOracleHome.getHome().findPlanosByNome(curso, anoLectivo, orderByClause);
	}

	/**
	 * Course and plan give one default branch.
	 */
	@Override
	public RamoData getDefaultRamo(int codCurso, int planoEstudos) throws SQLException {
		return RamoOracleHome.getHome().findDefaultRamo(codCurso, planoEstudos);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public RamoData getDefaultRamo(Integer codCurso, Integer planoEstudos) throws SQLException {
		return RamoOracleHome.getHome().findDefaultRamo(codCurso, planoEstudos);
	}

	/**
	 * The school-year slot is null here. The String-year overloads below fill it.
	 */
	@Override
	public ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, OrderByClause orderByClause) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, orderByClause, null);
	}

	/**
	 * The cast fixes which findRamosByCursoPlano overload a null third argument selects, because
	 * that name is also called with a curricular year in the third slot.
	 */
	@Override
	public ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, String anoLectivo) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, (OrderByClause) null, anoLectivo);
	}

	/**
	 * Goes to findRamosByCursoPlanoNome with the service type set to null. The five-argument boxed
	 * form below passes it through.
	 */
	@Override
	public ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, String anoLectivo, OrderByClause orderByClause) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlanoNome(codCurso, planoEstudos, anoLectivo, orderByClause, null);
	}

	/**
	 * Needs the same cast as the primitive overload above, for the same reason.
	 */
	@Override
	public ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, String anoLectivo) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, (OrderByClause) null, anoLectivo);
	}

	/**
	 * Passes both the ordering and the year.
	 */
	@Override
	public ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, OrderByClause orderByClause, String anoLectivo) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, orderByClause, anoLectivo);
	}

	/**
	 * The only route here that forwards a caller's tipoServico.
	 */
	@Override
	public ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, String anoLectivo, OrderByClause orderByClause, String tipoServico) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlanoNome(codCurso, planoEstudos, anoLectivo, orderByClause, tipoServico);
	}

	/**
	 * The third slot carries the curricular year and the fourth the regime, a different overload
	 * from the ordering forms.
	 */
	@Override
	public ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, int anocurr, String codTipoRegime) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, anocurr, codTipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, Integer anocurr, String codTipoRegime) throws SQLException {
		return RamoOracleHome.getHome().findRamosByCursoPlano(codCurso, planoEstudos, anocurr, codTipoRegime);
	}

	/**
	 * Four keys pick one branch.
	 */
	@Override
	public RamoData getRamo(int codCurso, int planoEstudos, int codRamoEstudos, String codTipoRegime) throws SQLException {
		return RamoOracleHome.getHome().findRamoById(codCurso, planoEstudos, codRamoEstudos, codTipoRegime);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public RamoData getRamo(Integer codCurso, Integer planoEstudos, Integer codRamoEstudos, String codTipoRegime) throws SQLException {
		return RamoOracleHome.getHome().findRamoById(codCurso, planoEstudos, codRamoEstudos, codTipoRegime);
	}

	/**
	 * Returns the student's branch in a course and plan.
	 */
	@Override
	public RamoData getAlunoRamo(int codCurso, int planoEstudos, long aluno) throws SQLException {
		return RamoOracleHome.getHome().findAlunoRamo(codCurso, planoEstudos, aluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public RamoData getAlunoRamo(Integer codCurso, Integer planoEstudos, Long aluno) throws SQLException {
		return RamoOracleHome.getHome().findAlunoRamo(codCurso, planoEstudos, aluno);
	}

	/**
	 * All of the student's branches for the year.
	 */
	@Override
	public ArrayList<RamoData> getAllAlunoRamo(Integer codCurso, Integer planoEstudos, Long aluno, String anoLectivo) throws SQLException {
		return RamoOracleHome.getHome().findAllAlunoRamo(codCurso, planoEstudos, aluno, anoLectivo);
	}

	@Override
	public ArrayList<RamoData> getAllRamoActivosAluno(Integer codCurso, Integer planoEstudos, Long aluno, String anoLectivo) throws SQLException {
		throw new UnsupportedOperationException("getAllRamoActivosAluno: no home reads only the active branches of a student: RamoHome.findAllAlunoRamo gives them all");
	}

	/**
	 * Passes a null course and narrows the long count to int, which is exact for any count up to
	 * 2147483647. For example, a count of 3 returns 3.
	 */
	@Override
	public int countInscricoesAlunoCurso(Integer instituicao, Long aluno) throws SQLException {
		return (int) InscricaoOracleHome.getHome().countAllInscricoesAluno(instituicao, aluno, null);
	}

	@Override
	public int countInscricoesAlunoCursoNrAnos(Integer instituicao, Long aluno) throws SQLException {
		throw new UnsupportedOperationException("countInscricoesAlunoCursoNrAnos: no home counts a student's enrolments by number of years");
	}

	/**
	 * The one-element list here is built from periodoLectivo.
	 */
	@Override
	public long totalCursosActivos(Integer instituicao, String periodoLectivo, String sazonal, String curConfEst) throws SQLException {
		return CursoOracleHome.getHome().countCursosActivos(instituicao, lista(periodoLectivo), sazonal, curConfEst);
	}

	/**
	 * The grau-based overload, which takes a plain year String and a Boolean activo.
	 */
	@Override
	public long totalCursosActivos(Integer instituicao, Integer grau, String anoLectivo, Boolean activo) throws SQLException {
		return CursoOracleHome.getHome().countCursosActivos(instituicao, grau, anoLectivo, activo);
	}

	/**
	 * The year becomes a one-element list, because the home expects a list of years.
	 */
	@Override
	public ArrayList<CursoData> getListaCursosActivos(Integer instituicao, String anoLectivo, String periodo, String tipo, OrderByClause ordem) throws SQLException {
		return CursoOracleHome.getHome().findListaCursosActivos(instituicao, lista(anoLectivo), periodo, tipo, ordem);
	}

	/**
	 * Single year String with the ordering before activo.
	 */
	@Override
	public ArrayList<CursoData> getListaCursosActivos(Integer instituicao, Integer grau, String anoLectivo, OrderByClause ordem, Boolean activo) throws SQLException {
		return CursoOracleHome.getHome().findListaCursosActivos(instituicao, grau, anoLectivo, ordem, activo);
	}

	/**
	 * The year becomes a one-element list through lista. For example, one year "X" becomes ["X"].
	 */
	@Override
	public ArrayList<CursoData> getAgrupaListaCursosActivos(int instituicao, String anoLectivo, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException {
		return CursoOracleHome.getHome().findAgrupaListaCursosActivos(instituicao, lista(anoLectivo), periodoLectivo, sazonal, curConfEst, codGrauCurso, orderByClause);
	}

	/**
	 * Boxed twin of the call above, with the same wrapping.
	 */
	@Override
	public ArrayList<CursoData> getAgrupaListaCursosActivos(Integer instituicao, String anoLectivo, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException {
		return CursoOracleHome.getHome().findAgrupaListaCursosActivos(instituicao, lista(anoLectivo), periodoLectivo, sazonal, curConfEst, codGrauCurso, orderByClause);
	}

	/**
	 * The caller's list goes to the home as is. The single-year overloads above reach the same
	 * home method through lista.
	 */
	@Override
	public ArrayList<CursoData> getAgrupaListaCursosActivos(Integer instituicao, ArrayList<String> anosLectivos, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException {
		return CursoOracleHome.getHome().findAgrupaListaCursosActivos(instituicao, anosLectivos, periodoLectivo, sazonal, curConfEst, codGrauCurso, orderByClause);
	}

	/**
	 * Takes no filter. totalGrauConfCursoAct below counts the same query.
	 */
	@Override
	public ArrayList<CursoData> getListaGrauConfCursoAct() throws SQLException {
		return CursoOracleHome.getHome().findAllGrauConfCursoAct();
	}

	/**
	 * Count counterpart of the list above.
	 */
	@Override
	public long totalGrauConfCursoAct() throws SQLException {
		return CursoOracleHome.getHome().countGrauConfCursoAct();
	}

	/**
	 * Course, plan and branch.
	 */
	@Override
	public ArrayList<ControloFCursoData> getListaCiclos(int curso, int plano, int ramo) throws SQLException {
		return ControloFCursoOracleHome.getHome().findAllCiclos(curso, plano, ramo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<ControloFCursoData> getListaCiclos(Integer curso, Integer plano, Integer ramo) throws SQLException {
		return ControloFCursoOracleHome.getHome().findAllCiclos(curso, plano, ramo);
	}

	/**
	 * The fifth argument is named semestre here and ciclo in the boxed twin, and both go to the
	 * same slot.
	 */
	@Override
	public ControloFCursoData getControloFCurso(int curso, int plano, int ano, String tipo, int semestre, int turma) throws SQLException {
		return ControloFCursoOracleHome.getHome().findControloFCursoById(curso, plano, ano, tipo, semestre, turma);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ControloFCursoData getControloFCurso(Integer curso, Integer plano, Integer ano, String tipo, Integer ciclo, Integer turma) throws SQLException {
		return ControloFCursoOracleHome.getHome().findControloFCursoById(curso, plano, ano, tipo, ciclo, turma);
	}

	/**
	 * The option code is a long.
	 */
	@Override
	public DisciplinaOpcaoData getDisciplinaOpcao(int codCurso, long codopcao) throws SQLException {
		return DisciplinaOpcaoOracleHome.getHome().findDisciplinaOpcaoById(codCurso, codopcao);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public DisciplinaOpcaoData getDisciplinaOpcao(Integer codCurso, Long codopcao) throws SQLException {
		return DisciplinaOpcaoOracleHome.getHome().findDisciplinaOpcaoById(codCurso, codopcao);
	}

	/**
	 * The caller's list is handed over, and a map keyed by String comes back.
	 */
	@Override
	public HashMap<String, PlanDiscData> getInfoDisciplinas(ArrayList<PlanDiscData> list) throws SQLException {
		return PlanDiscOracleHome.getHome().findInfoDisciplinas(list);
	}

	/**
	 * Same pattern for option disciplines, using the option home.
	 */
	@Override
	public HashMap<String, DisciplinaOpcaoData> getInfoDisciplinasOpcao(ArrayList<DisciplinaOpcaoData> list) throws SQLException {
		return DisciplinaOpcaoOracleHome.getHome().findInfoDisciplinas(list);
	}

	/**
	 * Takes no key.
	 */
	@Override
	public ArrayList<EpocaAvaliacaoData> getEpocasAvaliacao() throws SQLException {
		return EpocaAvaliacaoOracleHome.getHome().findAll();
	}

	/**
	 * A student's seasons for a year and period.
	 */
	@Override
	public ArrayList<EpocaAvaliacaoData> getEpocasAvaliacao(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo) throws SQLException {
		return EpocaAvaliacaoOracleHome.getHome().findByCursoAndAluno(instituicao, aluno, anoLectivo, periodoLectivo);
	}

	/**
	 * Two ints identify one season.
	 */
	@Override
	public EpocaAvaliacaoData getEpocaAvaliacao(int codEpoca, int numero) throws SQLException {
		return EpocaAvaliacaoOracleHome.getHome().findById(codEpoca, numero);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public EpocaAvaliacaoData getEpocaAvaliacao(Integer codEpoca, Integer numero) throws SQLException {
		return EpocaAvaliacaoOracleHome.getHome().findById(codEpoca, numero);
	}

	/**
	 * Four keys give all equivalences of a discipline.
	 */
	@Override
	public ArrayList<DisciplinaEquivalenciasData> getAllDiscipEquiv(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina) throws SQLException {
		return DisciplinaEquivalenciasOracleHome.getHome().findAllDiscipEquiv(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<DisciplinaEquivalenciasData> getAllDiscipEquiv(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina) throws SQLException {
		return DisciplinaEquivalenciasOracleHome.getHome().findAllDiscipEquiv(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina);
	}

	/**
	 * Six keys pick one equivalence.
	 */
	@Override
	public DisciplinaEquivalenciasData getDisciplinaEquivalencias(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina, int semestreCurricular, int turma) throws SQLException {
		return DisciplinaEquivalenciasOracleHome.getHome().findDisciplinaEquivalenciasById(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina, semestreCurricular, turma);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public DisciplinaEquivalenciasData getDisciplinaEquivalencias(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina, Integer semestreCurricular, Integer turma) throws SQLException {
		return DisciplinaEquivalenciasOracleHome.getHome().findDisciplinaEquivalenciasById(codigo_curso, planoEstudos, anoCurricular, codigo_disciplina, semestreCurricular, turma);
	}

	/**
	 * The shortest of several findAllAvaliacaoAluno forms. The argument list picks the home
	 * overload and its return type.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(int codigo_instituicao, long codigo_aluno) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno);
	}

	/**
	 * Adds year, discipline and season.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(int codigo_instituicao, long codigo_aluno, String anoLectivo, long codigo_disciplina, String codEpoca) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno, anoLectivo, codigo_disciplina, codEpoca);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo, Long codigo_disciplina, String codEpoca) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno, anoLectivo, codigo_disciplina, codEpoca);
	}

	/**
	 * The period and ordering form.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo, String periodoLectivo, OrderByClause orderByClause) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno, anoLectivo, periodoLectivo, orderByClause);
	}

	/**
	 * With just a year added, the home returns a HashMap keyed by String instead of a list.
	 */
	@Override
	public HashMap<String, AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno, anoLectivo);
	}

	/**
	 * The Date form, a separate home overload.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAllAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, Date data) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(codigo_instituicao, codigo_aluno, data);
	}

	/**
	 * The planos array is passed without a copy. totalAvaliacaoAluno with nine arguments counts
	 * the same filters.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoInscricaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo, String periodoLectivo, Integer codCurso, Integer[] planos, String codEpoca, Long codDisciplina, String tipo, OrderByClause obj) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAvaliacaoInscricaoAluno(codigo_instituicao, codigo_aluno, anoLectivo, periodoLectivo, codCurso, planos, codEpoca, codDisciplina, tipo, obj);
	}

	/**
	 * Returns one AvaliacaoAlunoData from findAvaliacaoById.
	 */
	@Override
	public AvaliacaoAlunoData getAvaliacao(String anolectivo, int codigo_instituicao, long codigo_aluno, long codigo_disciplina, String epoca, int anocurr, int ramoEstudos) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAvaliacaoById(anolectivo, codigo_instituicao, codigo_aluno, codigo_disciplina, epoca, anocurr, ramoEstudos);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public AvaliacaoAlunoData getAvaliacao(String anolectivo, Integer codigo_instituicao, Long codigo_aluno, Long codigo_disciplina, String epoca, Integer anocurr, Integer ramoEstudos) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAvaliacaoById(anolectivo, codigo_instituicao, codigo_aluno, codigo_disciplina, epoca, anocurr, ramoEstudos);
	}

	/**
	 * Seven values go to insertAvaliacao in the order received.
	 */
	@Override
	public void insertAvaliacao(String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano, Integer semestre, String epoca) throws SQLException {
		AvaliacaoAlunoOracleHome.getHome().insertAvaliacao(anoLectivo, aluno, curso, plano, ano, semestre, epoca);
	}

	/**
	 * Returns a map keyed by String. The lancada flag is primitive.
	 */
	@Override
	public HashMap<String, AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(String anoLectivo, String periodoLectivo, String codigo_curso, String codigo_discip, String turma, String epoca, String estado, boolean lancada) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().getAvaliacoesAlunoByDiscipTurma(anoLectivo, periodoLectivo, codigo_curso, codigo_discip, turma, epoca, estado, lancada);
	}

	/**
	 * Uses the home's own connection handling. The overload further down takes the caller's
	 * Connection instead.
	 */
	@Override
	public void deletetAvaliacao(String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano, Integer semestre, String estado) throws SQLException {
		AvaliacaoAlunoOracleHome.getHome().deletetAvaliacao(anoLectivo, aluno, curso, plano, ano, semestre, estado);
	}

	/**
	 * The institution is a String here.
	 */
	@Override
	public ArrayList<PautaData> getPautas(String instituicao, String anoLectivo, Integer periodo, Integer curso, Long disciplina, String tipo, String pauta, Integer ramo, OrderByClause obj) throws SQLException {
		return PautaOracleHome.getHome().findPautas(instituicao, anoLectivo, periodo, curso, disciplina, tipo, pauta, ramo, obj);
	}

	/**
	 * Takes numeroEpoca and estado in the last two slots where the list takes pauta and ramo.
	 */
	@Override
	public long countPautas(String instituicao, String anoLectivo, Integer periodo, Integer curso, Long disciplina, String tipo, String numeroEpoca, Integer estado) throws SQLException {
		return PautaOracleHome.getHome().countPautas(instituicao, anoLectivo, periodo, curso, disciplina, tipo, numeroEpoca, estado);
	}

	/**
	 * The teacher code is a String.
	 */
	@Override
	public ArrayList<AnoLectivoData> getAnosLectivosByDocenteOfPauta(String docente) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByDocenteOfPauta(docente);
	}

	/**
	 * A year gives a list of periods.
	 */
	@Override
	public ArrayList<PeriodoData> getPeriodo(String anoLectivo) throws SQLException {
		return PeriodoOracleHome.getHome().findByLectivo(anoLectivo);
	}

	/**
	 * Year and period together give a list.
	 */
	@Override
	public ArrayList<PeriodoData> getPeriodoByPeriodoLectivo(String anoLectivo, String periodoLectivo) throws SQLException {
		return PeriodoOracleHome.getHome().findByPeriodoLectivo(anoLectivo, periodoLectivo);
	}

	/**
	 * One period from a single String code.
	 */
	@Override
	public PeriodoData getPeriodoById(String periodo) throws SQLException {
		return PeriodoOracleHome.getHome().findPeriodoById(periodo);
	}

	/**
	 * One period from year and period. It calls the two-argument findPeriodoById.
	 */
	@Override
	public PeriodoData getPeriodo(String anoLectivo, String periodoLectivo) throws SQLException {
		return PeriodoOracleHome.getHome().findPeriodoById(anoLectivo, periodoLectivo);
	}

	/**
	 * The third argument is a String enrolment-type code.
	 */
	@Override
	public ArrayList<PeriodoData> getPeriodo(Integer instituicao, Long aluno, String tipoInscricaoProxAno) throws SQLException {
		return PeriodoOracleHome.getHome().findByCursoAndAlunoAndLectivo(instituicao, aluno, tipoInscricaoProxAno);
	}

	/**
	 * Passes Boolean.FALSE, while findCurrentPeriodoLectivoInscricao passes Boolean.TRUE to the
	 * same home method.
	 */
	@Override
	public ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException {
		return PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(Boolean.FALSE);
	}

	/**
	 * The TRUE variant of the call above.
	 */
	@Override
	public ArrayList<PeriodoData> findCurrentPeriodoLectivoInscricao() throws SQLException {
		return PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(Boolean.TRUE);
	}

	/**
	 * A season code String gives one configuration.
	 */
	@Override
	public ConfigEpoAvaData getConfigEpoAvaById(String epoca) throws SQLException {
		return ConfigEpoAvaOracleHome.getHome().findConfigEpoAvaById(epoca);
	}

	/**
	 * Passing null instead of "S" is the only difference from getStatusEpocaPublicos.
	 */
	@Override
	public ArrayList<StatusEpocaData> getStatusEpoca() throws SQLException {
		return StatusEpocaOracleHome.getHome().findAllStatusEpoca(null);
	}

	/**
	 * Passes "S" to findAllStatusEpoca. The unfiltered form above passes null.
	 */
	@Override
	public ArrayList<StatusEpocaData> getStatusEpocaPublicos() throws SQLException {
		return StatusEpocaOracleHome.getHome().findAllStatusEpoca("S");
	}

	/**
	 * One season status by Integer.
	 */
	@Override
	public StatusEpocaData getStatusEpoca(Integer tipoEpoca) throws SQLException {
		return StatusEpocaOracleHome.getHome().findStatusEpocaById(tipoEpoca);
	}

	/**
	 * Same null-versus-"S" pairing as the season statuses above.
	 */
	@Override
	public ArrayList<StatusInscricaoData> getStatusInscricao() throws SQLException {
		return StatusInscricaoOracleHome.getHome().findAllStatusInscricao(null);
	}

	/**
	 * Passes "S" where getStatusInscricao() passes null.
	 */
	@Override
	public ArrayList<StatusInscricaoData> getStatusInscricaoPublicos() throws SQLException {
		return StatusInscricaoOracleHome.getHome().findAllStatusInscricao("S");
	}

	/**
	 * Primitive int key.
	 */
	@Override
	public StatusInscricaoData getStatusInscricao(int status) throws SQLException {
		return StatusInscricaoOracleHome.getHome().findStatusInscricaoById(status);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public StatusInscricaoData getStatusInscricao(Integer status) throws SQLException {
		return StatusInscricaoOracleHome.getHome().findStatusInscricaoById(status);
	}

	/**
	 * Looks up by description text.
	 */
	@Override
	public StatusInscricaoData getStatusInscricaoByDescricao(String descricao) throws SQLException {
		return StatusInscricaoOracleHome.getHome().findStatusInscricaoByDescricao(descricao);
	}

	/**
	 * A year gives every regime.
	 */
	@Override
	public ArrayList<RegimeData> getAllRegimes(String anoLectivo) throws SQLException {
		return RegimeOracleHome.getHome().findAll(anoLectivo);
	}

	/**
	 * Regime code comes before year.
	 */
	@Override
	public RegimeData getRegimeById(String regime, String anoLectivo) throws SQLException {
		return RegimeOracleHome.getHome().findById(regime, anoLectivo);
	}

	/**
	 * Course comes before student.
	 */
	@Override
	public ArrayList<HistAlunoData> getAllHistByCursoAluno(Integer curso, Long aluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findAllByCursoAluno(curso, aluno);
	}

	/**
	 * Year first, then institution and student.
	 */
	@Override
	public HistAlunoData getHistAluno(String anoLectivo, int codigo_instituicao, long codigo_aluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findHistAlunoById(anoLectivo, codigo_instituicao, codigo_aluno);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public HistAlunoData getHistAluno(String anoLectivo, Integer instituicao, Long aluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findHistAlunoById(anoLectivo, instituicao, aluno);
	}

	/**
	 * Writes totals. getTotaisHistAluno reads them with the same two keys.
	 */
	@Override
	public void actualizaTotaisHistAluno(Integer instituicao, Long aluno) throws SQLException {
		HistAlunoOracleHome.getHome().actualizaTotais(instituicao, aluno);
	}

	/**
	 * A count for one discipline and season.
	 */
	@Override
	public long totalAvaliacaoAluno(int instituicao, long aluno, String anoLectivo, long disciplina, String epoca) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().countAvaliacaoAluno(instituicao, aluno, anoLectivo, disciplina, epoca);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long totalAvaliacaoAluno(Integer instituicao, Long aluno, String anoLectivo, Long disciplina, String epoca) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().countAvaliacaoAluno(instituicao, aluno, anoLectivo, disciplina, epoca);
	}

	/**
	 * The year comes first.
	 */
	@Override
	public HistAlunoData getPreviousHistorico(String anoLectivo, Integer instituicao, Long aluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findPreviousHistorico(anoLectivo, instituicao, aluno);
	}

	/**
	 * Uses AlunoOracleHome, although the answer concerns the history.
	 */
	@Override
	public boolean hasHistoricoIngressoActual(String anoLectivo, Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().hasHistoricoIngressoActual(anoLectivo, instituicao, aluno);
	}

	/**
	 * Institution and student give the fiscal-country data.
	 */
	@Override
	public AlunoData getPaisFiscalAluno(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().findPaisFiscalAluno(instituicao, aluno);
	}

	/**
	 * Adds the year to the two keys.
	 */
	@Override
	public void updatePaisFiscal(Integer instituicao, Long aluno, String anoLectivo) throws SQLException {
		AlunoOracleHome.getHome().updatePaisFiscal(instituicao, aluno, anoLectivo);
	}

	/**
	 * Takes no key.
	 */
	@Override
	public ArrayList<SituacaoProfissionalData> getAllSituacoesProfissionais() throws SQLException {
		return SituacaoProfissionalOracleHome.getHome().findAllSituacoesProfissionais();
	}

	/**
	 * Takes no key.
	 */
	@Override
	public ArrayList<TipoEstEnsinoData> getAllTiposEstabelecimentoEnsino() throws SQLException {
		return TipoEstEnsinoOracleHome.getHome().findAllTiposEstabelecimentoEnsino();
	}

	@Override
	public ArrayList<QualitativaData> getAllQualitativa() throws SQLException {
		throw new UnsupportedOperationException("getAllQualitativa: no home reads the qualitative grades");
	}

	/**
	 * Returns an Integer and takes a Long course, unlike the long countAlunos above.
	 */
	@Override
	public Integer countAlunos(Integer instituicao, Long curso, String anoLectivo) throws SQLException {
		return AlunoOracleHome.getHome().countAlunos(instituicao, curso, anoLectivo);
	}

	@Override
	public Integer minAnoCurso(Integer curso, Integer ramo, Integer nrAnos) throws SQLException {
		throw new UnsupportedOperationException("minAnoCurso: PlanDiscHome.minAnoCurso also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * Year, institution and student.
	 */
	@Override
	public LocalExameData getLocalExameByAluno(String anoLectivo, Integer instituicao, Long aluno) throws SQLException {
		return LocalExameOracleHome.getHome().findByAluno(anoLectivo, instituicao, aluno);
	}

	@Override
	public String getLastLectivo(Integer instituicao, Long aluno) throws SQLException {
		return AnoLectivoOracleHome.getHome().findLastLectivo(instituicao, aluno);
	}

	/**
	 * Takes no argument.
	 */
	@Override
	public PeriodoData getPeriodoDateOfAnoLectivo() throws SQLException {
		return PeriodoOracleHome.getHome().findAnoLectivoDate();
	}

	@Override
	public String getCodFreguesia(Integer instituicao, Long imagem, OrderByClause obj) throws SQLException {
		return AlunoOracleHome.getHome().findCodFreguesia(instituicao, imagem, obj);
	}

	/**
	 * The stream comes straight from the home. This method neither reads nor closes it.
	 */
	@Override
	public InputStream findFotografia(Integer instituicao, Long aluno, boolean isClear) throws SQLException {
		return AlunoOracleHome.getHome().findFotografia(instituicao, aluno, isClear);
	}

	/**
	 * The stream is passed on unread, together with the isClear flag.
	 */
	@Override
	public void updateFotografia(Integer instituicao, Long aluno, InputStream fotografia, boolean isClear) throws SQLException {
		AlunoOracleHome.getHome().updateFotografia(instituicao, aluno, fotografia, isClear);
	}

	/**
	 * Institution, student and ordering.
	 */
	@Override
	public String getCodFreguesiaFr(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findCodFreguesiaFr(instituicao, aluno, orderByClause);
	}

	/**
	 * Same keys as the call above, through a different home query.
	 */
	@Override
	public String getCodFreguesiaIng(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findCodFreguesiaIng(instituicao, aluno, orderByClause);
	}

	/**
	 * Same keys again, for the birth parish.
	 */
	@Override
	public String getCodNatFreguesia(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findCodNatFreguesia(instituicao, aluno, orderByClause);
	}

	/**
	 * Takes no key and returns Strings.
	 */
	@Override
	public ArrayList<String> findAllTruncatedMoradas() throws SQLException {
		return AlunoOracleHome.getHome().findAllTruncatedMoradas();
	}

	/**
	 * Student comes before institution here.
	 */
	@Override
	public String findTruncatedMoradaByAluno(Long aluno, Integer instituicao) throws SQLException {
		return AlunoOracleHome.getHome().findTruncatedMoradaByAluno(aluno, instituicao);
	}

	/**
	 * Returns a String, not a boolean, despite the has- prefix.
	 */
	@Override
	public String hasPendingFotografia(Integer instituicao, Long aluno) throws SQLException {
		return AlunoOracleHome.getHome().hasPendingFotografia(instituicao, aluno);
	}

	/**
	 * Keyed by a String id, not by student.
	 */
	@Override
	public void updateFotografiaState(String id, String estado) throws SQLException {
		AlunoOracleHome.getHome().updateFotografiaState(id, estado);
	}

	/**
	 * Institution and student.
	 */
	@Override
	public void deleteFotografiaPendente(Integer instituicao, Long aluno) throws SQLException {
		AlunoOracleHome.getHome().deleteFotografiaPendente(instituicao, aluno);
	}

	/**
	 * The only method here that builds an object instead of delegating. Each call gives a new
	 * OracleOrderByClause for tipo, seen by callers as an OrderByClause.
	 */
	@Override
	public OrderByClause getNewOrderByClause(int tipo) {
		return new OracleOrderByClause(tipo);
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getDisciplinasEpocaInscricao(Integer instituicao, Long aluno, String anoLectivo, Integer curso, Integer planoEstudos, boolean tipo, HistAlunoData historico) throws SQLException {
		throw new UnsupportedOperationException("getDisciplinasEpocaInscricao: no home returns AvaliacaoTurmaData (the exam seasons of a student's disciplines)");
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getAllAvaliacaoByCurso(String anoLectivo, String codigo_curso, String planoEstudos, boolean lancada, String periodoLectivo, String epoca) throws SQLException {
		throw new UnsupportedOperationException("getAllAvaliacaoByCurso: no home returns AvaliacaoTurmaData (the evaluations of a course)");
	}

	/**
	 * The only method here that hands a caller's Connection to a home. This class neither opens
	 * nor closes it.
	 */
	@Override
	public void deletetAvaliacao(String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano, Integer semestre, String estado, Connection coneccao) throws SQLException {
		AvaliacaoAlunoOracleHome.getHome().deletetAvaliacao(anoLectivo, aluno, curso, plano, ano, semestre, estado, coneccao);
	}

	/**
	 * Year, student, discipline and period, in that order.
	 */
	@Override
	public String getTipoInscricaoAluno(String anoLectivo, Long aluno, Long disciplina, String periodoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findTipoInscricaoAluno(anoLectivo, aluno, disciplina, periodoLectivo);
	}

	@Override
	public void updateClassification(Integer instituicao, String anoLectivo, Long aluno, Integer curso, Integer planoEstudos, Integer ramoCurso, Long disciplina, String epoca, Float notaPedido) throws SQLException {
		throw new UnsupportedOperationException("updateClassification: AvaliacaoAlunoHome.updateClassification works on the caller's connection and takes the exam season, not the institution");
	}

	/**
	 * Goes to findAvaliacaoAlunoById, a different home method from getAvaliacao's
	 * findAvaliacaoById with the same argument order.
	 */
	@Override
	public AvaliacaoAlunoData getAvaliacaoAluno(String anoLectivo, Integer instituicao, Long aluno, Long codigo_disciplina, String epoca, Integer anoCurricular, Integer ramoEstudos) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAvaliacaoAlunoById(anoLectivo, instituicao, aluno, codigo_disciplina, epoca, anoCurricular, ramoEstudos);
	}

	@Override
	public AvaliacaoTurmaData getAvaliacaoTurma(String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma, String epoca) throws SQLException {
		throw new UnsupportedOperationException("getAvaliacaoTurma: no home returns AvaliacaoTurmaData (the evaluation of a class)");
	}

	/**
	 * The count counterpart of getAvaliacaoInscricaoAluno, with matching slots and the same planos
	 * array.
	 */
	@Override
	public long totalAvaliacaoAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer[] planos, String epoca, Long disciplina, String pauta) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().countAvaliacaoInscricaoAluno(instituicao, aluno, anoLectivo, periodoLectivo, curso, planos, epoca, disciplina, pauta);
	}

	/**
	 * The avaliacoes map goes to the home as given.
	 */
	@Override
	public ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(String anoLectivo, HashMap<String, String> avaliacoes, Integer instituicao, Long aluno, Integer curso, Integer plano) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findAllAvaliacaoAluno(anoLectivo, avaliacoes, instituicao, aluno, curso, plano);
	}

	/**
	 * Sixteen filters, the same as getAlunosComExames below.
	 */
	@Override
	public Integer countAlunosComExames(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Integer ramo, Integer ano, Integer semestre, String pauta, String estado, String epoca, Long aluno, Long disciplina, Long turma, String tipoInscricao, String nome, String apelido) throws SQLException {
		return AlunoOracleHome.getHome().countAlunosComExames(anoLectivo, periodoLectivo, instituicao, curso, ramo, ano, semestre, pauta, estado, epoca, aluno, disciplina, turma, tipoInscricao, nome, apelido);
	}

	/**
	 * Same filters as the count above plus an ordering.
	 */
	@Override
	public ArrayList<AlunoData> getAlunosComExames(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Integer ramo, Integer ano, Integer semestre, String pauta, String estado, String epoca, Long aluno, Long disciplina, Long turma, String tipoInscricao, String nome, String apelido, OrderByClause orderByClause) throws SQLException {
		return AlunoOracleHome.getHome().findAlunosComExames(anoLectivo, periodoLectivo, instituicao, curso, ramo, ano, semestre, pauta, estado, epoca, aluno, disciplina, turma, tipoInscricao, nome, apelido, orderByClause);
	}

	/**
	 * Writes from the caller's object.
	 */
	@Override
	public void insertDocumentosAluno(DocumentosAlunoData documentos) throws SQLException {
		DocumentosAlunoOracleHome.getHome().insertDocumentosAluno(documentos);
	}

	@Override
	public DocumentosAlunoData getDocumentosAlunoById(String ano, Long aluno, Integer instituicao, String epoca) throws SQLException {
		throw new UnsupportedOperationException("getDocumentosAlunoById: DocumentosAlunoHome.findDocumentosAlunoById also needs to be told whether to load the document");
	}

	/**
	 * The isImpresso flag goes last.
	 */
	@Override
	public DocumentosAlunoData getDocumentosAlunoById(String ano, Long aluno, Integer instituicao, String epoca, boolean isImpresso) throws SQLException {
		return DocumentosAlunoOracleHome.getHome().findDocumentosAlunoById(ano, aluno, instituicao, epoca, isImpresso);
	}

	/**
	 * Updates from the caller's object.
	 */
	@Override
	public void updateDocumentosAluno(DocumentosAlunoData documentos) throws SQLException {
		DocumentosAlunoOracleHome.getHome().updateDocumentosAluno(documentos);
	}

	/**
	 * Every key is a String.
	 */
	@Override
	public ArrayList<TurmaData> getTurmasByTurmaUnica(String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma) throws SQLException {
		return TurmaOracleHome.getHome().findByTurmaUnica(anoLectivo, periodoLectivo, curso, disciplina, turma);
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getEpocasAvaliacaoByCurso(String anoLectivo, String periodoLectivo, String curso, boolean lancada) throws SQLException {
		throw new UnsupportedOperationException("getEpocasAvaliacaoByCurso: no home returns AvaliacaoTurmaData (the exam seasons of a course)");
	}

	@Override
	/** As épocas em que o aluno se pode inscrever no ano lectivo; o seu caller passa (ano lectivo, curso, aluno). */
	public ArrayList<AvaliacaoTurmaData> getEpocasAvaliacaoAvailable(String anoLectivo, String curso, String aluno) throws SQLException {
		// The home names its parameters cdLectivo, cdCurso and cdAluno, so the three strings line
		// up without reordering.
		return AvaliacaoTurmaOracleHome.getHome().findEpocasDisponiveis(anoLectivo, curso, aluno);
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplinaTurma(Integer instituicao, String anoLectivo, String periodoLectivo, String turma, boolean ativo) throws SQLException {
		throw new UnsupportedOperationException("getAvaliacoesByDisciplinaTurma: no home returns AvaliacaoTurmaData (the evaluations of a class)");
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getAvaliacoesByCursoTurma(String instituicao, String periodoLectivo, String curso, String plano, String disciplina, String anoLectivo, String epoca) throws SQLException {
		throw new UnsupportedOperationException("getAvaliacoesByCursoTurma: no home returns AvaliacaoTurmaData (the evaluations of a course and class)");
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplina(String disciplina, boolean lancada) throws SQLException {
		throw new UnsupportedOperationException("getAvaliacoesByDisciplina: no home returns AvaliacaoTurmaData (the evaluations of a discipline)");
	}

	/**
	 * Writes from the caller's EpocaAvaliacaoData.
	 */
	@Override
	public void updateEpocaById(EpocaAvaliacaoData epoca) throws SQLException {
		EpocaAvaliacaoOracleHome.getHome().updateEpocaById(epoca);
	}

	/**
	 * The ordering is a plain String here, not an OrderByClause.
	 */
	@Override
	public ArrayList<TurmaData> getTurmasDisciplina(String anoLectivo, String periodoLectivo, Long codigo_disciplina, Integer curso, Long plano, String tipoDisciplina, String epoca, String pautaLancada, Integer anoCurricular, Integer semestreCurricular, Integer turma, Integer instituicao, Long nrmec, String estado, String nProprio, String nApelido, String orderBy) throws SQLException {
		return TurmaOracleHome.getHome().findTurmasDisciplina(anoLectivo, periodoLectivo, codigo_disciplina, curso, plano, tipoDisciplina, epoca, pautaLancada, anoCurricular, semestreCurricular, turma, instituicao, nrmec, estado, nProprio, nApelido, orderBy);
	}

	/**
	 * Twenty-three values go through in order. The last one is a String named Maior_Menor.
	 */
	@Override
	public ArrayList<TurmaData> findTurmasVagasDisciplina(String anoLectivo, String periodoLectivo, Long codigo_disciplina, String codigo_curso, String planoEstudos, String tipoDisciplina, Integer instituicao, Long aluno, String epoca, String pautaLancada, String estado, String docente, String sala, String dia, String hora, String nProprio, String nApelido, String contribuinte, String anocurricular, String semestre, Integer regras, Integer turma, String Maior_Menor) throws SQLException {
		return TurmaOracleHome.getHome().findTurmasVagasDisciplina(anoLectivo, periodoLectivo, codigo_disciplina, codigo_curso, planoEstudos, tipoDisciplina, instituicao, aluno, epoca, pautaLancada, estado, docente, sala, dia, hora, nProprio, nApelido, contribuinte, anocurricular, semestre, regras, turma, Maior_Menor);
	}

	/**
	 * Calls countCiclosCursoPlanoDisciplina.
	 */
	@Override
	public Long getTotalTotalCiclosDisciplina(int curso, int estado, int ramo) throws SQLException {
		return PlanDiscOracleHome.getHome().countCiclosCursoPlanoDisciplina(curso, estado, ramo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long getTotalTotalCiclosDisciplina(Integer curso, Integer estado, Integer ramo) throws SQLException {
		return PlanDiscOracleHome.getHome().countCiclosCursoPlanoDisciplina(curso, estado, ramo);
	}

	/**
	 * Returns a boxed Long.
	 */
	@Override
	public Long countRamosCursoPlanoDisciplina(int curso, int estado, long codDisc) throws SQLException {
		return PlanDiscOracleHome.getHome().countRamosCursoPlanoDisciplina(curso, estado, codDisc);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long countRamosCursoPlanoDisciplina(Integer curso, Integer estado, Long codDisc) throws SQLException {
		return PlanDiscOracleHome.getHome().countRamosCursoPlanoDisciplina(curso, estado, codDisc);
	}

	/**
	 * Course, branch and a name filter.
	 */
	@Override
	public long countRamosPlanoNome(int curso, int ramo, String nome) throws SQLException {
		return RamoOracleHome.getHome().countRamosPlanoNome(curso, ramo, nome);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long countRamosPlanoNome(Integer curso, Integer ramo, String nome) throws SQLException {
		return RamoOracleHome.getHome().countRamosPlanoNome(curso, ramo, nome);
	}

	/**
	 * Course and branch.
	 */
	@Override
	public long countRamosPlano(int curso, int ramo) throws SQLException {
		return RamoOracleHome.getHome().countRamosPlano(curso, ramo);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public long countRamosPlano(Integer curso, Integer ramo) throws SQLException {
		return RamoOracleHome.getHome().countRamosPlano(curso, ramo);
	}

	/**
	 * Discipline only.
	 */
	@Override
	public Long countCursosPlanosDisciplina(long codigo_disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countCursosPlanosDisciplina(codigo_disciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long countCursosPlanosDisciplina(Long codigo_disciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countCursosPlanosDisciplina(codigo_disciplina);
	}

	/**
	 * Served by the plan-area home.
	 */
	@Override
	public Long countCiclosAreas(int curso, int ramo, int classe) throws SQLException {
		return PlanAreaOracleHome.getHome().countCiclosAreas(curso, ramo, classe);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long countCiclosAreas(Integer curso, Integer ramo, Integer classe) throws SQLException {
		return PlanAreaOracleHome.getHome().countCiclosAreas(curso, ramo, classe);
	}

	/**
	 * The count form of getDiscipOptByGrupo, without discipline, ordering or year.
	 */
	@Override
	public Long countDiscipOptByGrupo(int curso, long grupo, String tipoRegra, String tipoDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countDiscipOptByGrupo(curso, grupo, tipoRegra, tipoDisciplina);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public Long countDiscipOptByGrupo(Integer curso, Long grupo, String tipoRegra, String tipoDisciplina) throws SQLException {
		return PlanDiscOracleHome.getHome().countDiscipOptByGrupo(curso, grupo, tipoRegra, tipoDisciplina);
	}

	/**
	 * A null goes into the home slot after areaCientifica. The list below passes null there too,
	 * so count and list match.
	 */
	@Override
	public long getTotalListaDisciplinasArea(String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos, Integer semestreCurricular, Integer anoCurricular, Integer areaCientifica, String turno, Integer instituicao, String numeroEpoca) throws SQLException {
		return PlanDiscOracleHome.getHome().countDisciplinas(anoLectivo, curso, planoEstudos, ramoEstudos, semestreCurricular, anoCurricular, areaCientifica, null, turno, instituicao, numeroEpoca);
	}

	/**
	 * Passes the same null as the count above.
	 */
	@Override
	public ArrayList<PlanDiscData> getListaDisciplinasArea(String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos, Integer semestreCurricular, Integer anoCurricular, Integer areaCientifica, String turno, Integer instituicao, String numeroEpoca, OrderByClause ordenacao) throws SQLException {
		return PlanDiscOracleHome.getHome().findListaDisciplinasArea(anoLectivo, curso, planoEstudos, ramoEstudos, semestreCurricular, anoCurricular, areaCientifica, null, turno, instituicao, numeroEpoca, ordenacao);
	}

	/**
	 * The course is a long.
	 */
	@Override
	public ArrayList<PlanAreaData> getListaPlanArea(long codigo_curso, int planoEstudos, int ramoEstudos, int areaCientifica) throws SQLException {
		return PlanAreaOracleHome.getHome().findAllPlanArea(codigo_curso, planoEstudos, ramoEstudos, areaCientifica);
	}

	/**
	 * Boxed twin of the call above.
	 */
	@Override
	public ArrayList<PlanAreaData> getListaPlanArea(Long codigo_curso, Integer planoEstudos, Integer ramoEstudos, Integer areaCientifica) throws SQLException {
		return PlanAreaOracleHome.getHome().findAllPlanArea(codigo_curso, planoEstudos, ramoEstudos, areaCientifica);
	}

	/**
	 * The school year comes last.
	 */
	@Override
	public PlanAreaData getPlanArea(Integer curso, Integer plano, Integer anocurr, Integer cadeira_rama, String anoLectivo) throws SQLException {
		return PlanAreaOracleHome.getHome().findPlanAreaById(curso, plano, anocurr, cadeira_rama, anoLectivo);
	}

	/**
	 * Primitive twin of the call above.
	 */
	@Override
	public PlanAreaData getPlanArea(int curso, int plano, int anocurr, int cadeira_rama, String anoLectivo) throws SQLException {
		return PlanAreaOracleHome.getHome().findPlanAreaById(curso, plano, anocurr, cadeira_rama, anoLectivo);
	}

	@Override
	public ArrayList<PlanDiscData> getAgrupaListaDisciplinasArea(String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos, Integer anoCurricular, Integer areaCientifica) throws SQLException {
		throw new UnsupportedOperationException("getAgrupaListaDisciplinasArea: PlanDiscHome.findAgrupaListaDisciplinasArea also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanDiscData> getAgrupaListaDisciplinasArea(String anoLectivo, long curso, int planoEstudos, int ramoEstudos, int anoCurricular, int areaCientifica) throws SQLException {
		throw new UnsupportedOperationException("getAgrupaListaDisciplinasArea: PlanDiscHome.findAgrupaListaDisciplinasArea also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanDiscData> getAgrupaListaDisciplinas(String anoLectivo, Long curso, Integer planoEstudos, Integer semestreCurricular, Integer anoCurricular, String codRegime) throws SQLException {
		throw new UnsupportedOperationException("getAgrupaListaDisciplinas: PlanDiscHome.findAgrupaListaDisciplinas also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * A null sits between anoCurricular and turno. The list below does the same.
	 */
	@Override
	public long getTotalDisciplinas(String anoLectivo, Long curso, Integer planoEstudos, Integer ramo, Integer semestreCurricular, Integer anoCurricular, String turno, Integer instituicao, String numeroEpoca) throws SQLException {
		return PlanDiscOracleHome.getHome().countDisciplinas(anoLectivo, curso, planoEstudos, ramo, semestreCurricular, anoCurricular, null, turno, instituicao, numeroEpoca);
	}

	/**
	 * Passes the same null as the count above.
	 */
	@Override
	public ArrayList<PlanDiscData> getListaDisciplinas(String anoLectivo, Long curso, Integer planoEstudos, Integer ramo, Integer semestreCurricular, Integer anoCurricular, String turno, Integer instituicao, String numeroEpoca, OrderByClause ordenacao) throws SQLException {
		return PlanDiscOracleHome.getHome().findListaDisciplinas(anoLectivo, curso, planoEstudos, ramo, semestreCurricular, anoCurricular, null, turno, instituicao, numeroEpoca, ordenacao);
	}

	@Override
	public ArrayList<PlanDiscData> getAgrupaListaRamosDisciplinas(String anoLectivo, long curso, int planoEstudos, int ramoEstudos, int anoCurricular) throws SQLException {
		throw new UnsupportedOperationException("getAgrupaListaRamosDisciplinas: PlanDiscHome.findAgrupaListaRamosDisciplinas also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	@Override
	public ArrayList<PlanDiscData> getAgrupaListaRamosDisciplinas(String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos, Integer anoCurricular) throws SQLException {
		throw new UnsupportedOperationException("getAgrupaListaRamosDisciplinas: PlanDiscHome.findAgrupaListaRamosDisciplinas also needs the special-plan code (cdPEspecial), which this signature does not carry");
	}

	/**
	 * All keys are Strings.
	 */
	@Override
	public long countNumOfTurmasUnicas(String instituicao, String periodoLectivo, String curso, String disciplina, String turma) throws SQLException {
		return TurmaUnicaOracleHome.getHome().getNumOfTurmas(instituicao, periodoLectivo, curso, disciplina, turma);
	}

	/**
	 * Uses the home method getTurmas.
	 */
	@Override
	public ArrayList<TurmaUnicaData> getTurmasUnicas(String anoLectivo, String periodoLectivo, String instituicao, String disciplina, String turma, OrderByClause orderByClause) throws SQLException {
		return TurmaUnicaOracleHome.getHome().getTurmas(anoLectivo, periodoLectivo, instituicao, disciplina, turma, orderByClause);
	}

	/**
	 * Nine filters, in order.
	 */
	@Override
	public ArrayList<PrecedenciasData> getInscricoesComPrecedenciasInvalidas(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Integer planoEstudos, Long aluno, Integer semestre, String pautaLancada, String estado) throws SQLException {
		return PrecedenciasOracleHome.getHome().findPrecedenciasInvalidas(anoLectivo, periodoLectivo, instituicao, curso, planoEstudos, aluno, semestre, pautaLancada, estado);
	}

	/**
	 * A year gives the active regimes.
	 */
	@Override
	public ArrayList<RegimeEstudoData> getAllActiveRegimosEstudo(String anoLectivo) throws SQLException {
		return RegimeEstudoOracleHome.getHome().findAllActive(anoLectivo);
	}

	/**
	 * Regime comes before year.
	 */
	@Override
	public RegimeEstudoData getRegimeEstudoById(String tipoRegime, String anoLectivo) throws SQLException {
		return RegimeEstudoOracleHome.getHome().findById(tipoRegime, anoLectivo);
	}

	/**
	 * Forwarded in order into the home's first two slots.
	 */
	@Override
	public ArrayList<BolsasData> getBolsasAlunoId(Integer instituicao, Long identificacao, OrderByClause orderByClause) throws SQLException {
		return BolsasOracleHome.getHome().findBolsasAlunoId(instituicao, identificacao, orderByClause);
	}

	/**
	 * Takes no key.
	 */
	@Override
	public ArrayList<DuracaoData> getListaDuracoes() throws SQLException {
		return DuracaoOracleHome.getHome().findAll();
	}

	/**
	 * Course, level and branch.
	 */
	@Override
	public ArrayList<PlanDiscData> getDuracaoesInscricaoPlano(Integer curso, Integer nivelEstudos, Integer ramoEstudos) throws SQLException {
		return PlanDiscOracleHome.getHome().findDuracaoesInscricaoPlano(curso, nivelEstudos, ramoEstudos);
	}

	/**
	 * Institution, identification number, year and period.
	 */
	@Override
	public ArrayList<InscricaoData> getDisciplinasInscritas(Integer instituicao, Long identificacao, String anoLectivo, String periodoLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findDisciplinasInscritas(instituicao, identificacao, anoLectivo, periodoLectivo);
	}
}
