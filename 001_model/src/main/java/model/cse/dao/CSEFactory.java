/*
 * Declares the reads and writes that callers use to fetch and change AlunoData, InscricaoData,
 * DisciplinaData, PlanoData, RamoData, AvaliacaoAlunoData and the other record types of this
 * package, plus DocenteTurmaData from model.csd.dao. The section comments group the methods by the
 * record type they return. Many lookups come as twins, one taking int/long primitives and one
 * taking Integer/Long wrappers, and Java picks between them at compile time from the static
 * argument types. Every method except getNewOrderByClause declares SQLException, and some also
 * declare ConfigurationException. List queries usually take an OrderByClause, which
 * getNewOrderByClause builds.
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

import pt.digitalis.utils.config.ConfigurationException;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;

import util.sql.OrderByClause;

/**
 * A concrete implementing class must supply every overload, including both halves of each
 * primitive/wrapper pair, or it will not compile. Interface methods are implicitly public and
 * abstract, so the explicit modifiers on each declaration do not change behaviour.
 */
public interface CSEFactory {

	//AlunoData
	public abstract ArrayList<AlunoData> getAlunoByUsername(String user, String pass) throws SQLException;
	
	/**
	 * Like the other void updates declared here, it returns nothing: a successful update and one
	 * that touches no row look the same to the caller. Only a thrown SQLException signals a
	 * failure.
	 */
	public abstract void updateSituacaoAluno(AlunoData aluno) throws SQLException;

	/**
	 * Takes the whole AlunoData record, while the overload below takes three loose Strings. The
	 * two differ in arity, so even a null argument resolves to this form without ambiguity.
	 */
	public abstract void updateInformacoesAluno(AlunoData aluno) throws SQLException;

	/**
	 * All three parameters are String, so the compiler cannot catch morada, codZona and
	 * campoRegiao passed in the wrong order. Match the declared order exactly.
	 */
	public abstract void updateInformacoesAluno(String morada, String codZona, String campoRegiao) throws SQLException;

	/**
	 * user and pass are adjacent Strings, so swapping them still compiles. instituicao and aluno
	 * are wrapper types, so null is accepted for either at the type level.
	 */
	public abstract void updateAlunoUsernamePass(Integer instituicao, Long aluno, String user, String pass) throws SQLException;

	/**
	 * Record-based twin of the fourteen-String overload below. Both return void and report failure
	 * only through SQLException.
	 */
	public abstract void updateContactosAluno(AlunoData aluno) throws SQLException;

	/**
	 * All fourteen parameters, from morada through estabelecimento, are String, so any mis-ordered
	 * argument compiles. For example, passing email in the telefone position is not caught until
	 * the stored data is wrong. Callers must follow this exact declared order.
	 */
	public abstract void updateContactosAluno(String morada, String codZona, String campoRegiao, String contribuinte, String telefone, String docIdentificacao, String telemovel,
				String fax, String email, String emailCom, String paginaWeb, String paisPais, String codEstRepat, String estabelecimento) throws SQLException;

	public abstract void updateAllAlunoData(AlunoData aluno) throws SQLException;

	/**
	 * Takes only the ordering. searchDadosPessoais below adds instituicao, identificacao and nome
	 * filters.
	 */
	public abstract ArrayList<AlunoData> searchAllDadosPessoais(OrderByClause ordem) throws SQLException;

	/**
	 * countSearchDadosPessoais has the same (Integer, Long, String) parameter shape without the
	 * order clause, but it names the third filter campo rather than nome.
	 */
	public abstract ArrayList<AlunoData> searchDadosPessoais(Integer instituicao, Long identificacao, String nome, OrderByClause ordem) throws SQLException;

	/**
	 * Wrapper twin of the int/long overload below. getDadosPessoaisAluno(5, 1234L) binds to the
	 * primitive form, and getDadosPessoaisAluno(Integer.valueOf(5), Long.valueOf(1234L)) binds to
	 * this one. getDadosPessoaisAluno(5, Long.valueOf(1234L)) fails to compile as ambiguous: each
	 * candidate then needs boxing or unboxing, and neither int nor Integer is more specific than
	 * the other. The same rule governs every primitive/wrapper pair in this interface.
	 */
	public abstract AlunoData getDadosPessoaisAluno(Integer instituicao, Long aluno) throws SQLException;
	
	/**
	 * Its int and long parameters cannot hold null. An Integer or Long value that must reach this
	 * form has to be unboxed first, and unboxing null throws NullPointerException before the call
	 * is made.
	 */
	public abstract AlunoData getDadosPessoaisAluno(int instituicao, long aluno) throws SQLException;

	/**
	 * Keyed by a single Long identificacao rather than the (instituicao, aluno) pair used by the
	 * surrounding lookups.
	 */
	public abstract AlunoData getDadosPessoaisIdIdentificacao(Long identificacao) throws SQLException;

	/**
	 * Takes only an Integer curso and no instituicao, and returns a list rather than one record.
	 */
	public abstract ArrayList<AlunoData> getDadosPessoaisAlunoByCurso(Integer curso) throws SQLException;

	/**
	 * Here the primitive form is declared before its wrapper twin. Declaration order has no effect
	 * on overload resolution; only the static argument types decide.
	 */
	public abstract AlunoData getDadosCurricularesAluno(int instituicao, long aluno) throws SQLException;
	
	public abstract AlunoData getDadosCurricularesAluno(Integer instituicao, Long aluno) throws SQLException;

	public abstract AlunoData getInformacoesAluno(int instituicao, long aluno) throws SQLException;
	
	public abstract AlunoData getInformacoesAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Unlike most of its neighbours, this method has only a wrapper form. Java boxes int and long
	 * arguments automatically to reach it.
	 */
	public abstract AlunoData getInformacoesSituacaoAluno(Integer instituicao, Long aluno) throws SQLException;

	public abstract AlunoData getSituacaoAluno(Integer instituicao,Long aluno) throws SQLException;
	
	public abstract AlunoData getSituacaoAluno(int instituicao, long aluno) throws SQLException;

	/**
	 * Two-argument getAluno. The three-argument overload a few lines down also takes a map and
	 * declares ConfigurationException, so moving a call to it means handling that checked
	 * exception too.
	 */
	public abstract AlunoData getAluno(Integer instituicao, Long aluno) throws SQLException;
	
	/**
	 * This four-argument getAlunos, the eight-argument form and the single-map form all differ in
	 * arity, so they never compete during overload resolution.
	 */
	public abstract ArrayList<AlunoData> getAlunos(Integer instituicao, Long aluno, String nome, OrderByClause ordem) throws SQLException;

	/**
	 * countAlunos just below takes exactly these seven filters, in the same order and types,
	 * without the OrderByClause. The same filter set can therefore feed both calls.
	 */
	public abstract ArrayList<AlunoData> getAlunos(Integer instituicao, String anoLectivo, String periodo, Integer curso, Integer plano, String estado, Integer ano, OrderByClause orderByClause) throws SQLException;

	/**
	 * Returns a primitive long, so it cannot express an absent total. A second countAlunos,
	 * declared later, takes (Integer, Long, String) and returns Integer. Java allows the different
	 * return type because the parameter lists differ.
	 */
	public abstract long countAlunos(Integer instituicao, String anoLectivo, String periodo, Integer curso, Integer plano, String estado, Integer ano) throws SQLException;

	/**
	 * The map goes from String keys to HashSet<DynamicItemInfo> values. Its key meaning is not
	 * fixed by this signature. Declares ConfigurationException beside SQLException.
	 */
	public abstract AlunoData getAluno(Integer instituicao, Long aluno, HashMap<String, HashSet<DynamicItemInfo>> results) throws SQLException,ConfigurationException;
	
	/**
	 * Takes only the String-to-HashSet<DynamicItemInfo> map, the same map type as the getAluno
	 * overload above, and also declares ConfigurationException.
	 */
	public abstract ArrayList<AlunoData> getAlunos(HashMap<String, HashSet<DynamicItemInfo>> turmaMap) throws SQLException,ConfigurationException;
	
	public abstract AlunoData getAlunoByConta(Integer codigo_conta) throws SQLException;

	/**
	 * Looks up by a String nrBI. Unlike the numeric keys used elsewhere, a String keeps leading
	 * zeros and letters as given.
	 */
	public abstract AlunoData getDadosPessoaisAlunoByNrBI(String nrBI) throws SQLException;

	public abstract AlunoData getAlunoWithDistrConcFreg(Integer instituicao, Long aluno) throws SQLException;

	public abstract AlunoData getContactosAluno(int instituicao, long aluno) throws SQLException;

	public abstract AlunoData getContactosAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Returns a plain boolean, so the result cannot tell the caller why a check failed. Database
	 * errors surface only as SQLException.
	 */
	public abstract boolean checkUser(Integer instituicao, Long aluno, String password) throws SQLException;

	/**
	 * All five parameters are Strings, including curso and disciplina, which other methods take as
	 * Integer and Long. Callers holding numeric keys must convert them, and the compiler cannot
	 * catch a mis-ordered argument. getTurmasByTurmaUnica takes the identical five-String list.
	 */
	public abstract ArrayList<AlunoData> getAlunosByTurmaUnica(String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma) throws SQLException;

	//PlanDiscData
	public abstract boolean getIsCreditos(Integer curso, Integer plano, Integer ramo) throws SQLException;

	/**
	 * Returns a Float wrapper. Assigning the result to a float unboxes it, so a null result would
	 * throw NullPointerException at that assignment. Test for null before unboxing.
	 */
	public abstract Float getMediaFinalAluno(int curso, int plano, long aluno) throws SQLException;
	public abstract Float getMediaFinalAluno(Integer curso, Integer plano, Long aluno) throws SQLException;

	/**
	 * Returns Double, with the same null-unboxing hazard as getMediaFinalAluno. aluno comes before
	 * instituicao here, the reverse of most lookups. Because one is Long and the other Integer,
	 * the compiler rejects a swapped pair.
	 */
	public abstract Double getECTSDefinitivos(Long aluno, Integer instituicao, String anoLectivo) throws SQLException;
	
	/**
	 * Same three parameters as getECTSDefinitivos, but returns a list of InscricaoData instead of
	 * a single Double.
	 */
	public abstract ArrayList<InscricaoData> getECTSDefinitivosPorPeriodo(Long aluno, Integer instituicao, String anoLectivo) throws SQLException;
	
	/**
	 * Takes the same (instituicao, aluno) pair as actualizaTotaisHistAluno in the HistAlunoData
	 * group, which is declared void.
	 */
	public abstract HistAlunoData getTotaisHistAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Primitive form of getPlanoDisciplina. Its wrapper twin is on the next line, and the
	 * PlanDiscData pairs in this group keep that layout.
	 */
	public abstract PlanDiscData getPlanoDisciplina(int curso, int plano, int ramo, long codDisciplina) throws SQLException;
	public abstract PlanDiscData getPlanoDisciplina(Integer curso, Integer plano, Integer ramo, Long codDisciplina) throws SQLException;

	/**
	 * Here curso is long/Long, while most neighbours take curso as int/Integer. Java never
	 * converts Integer to Long, so a call getCursoPlanoRamos(c, p, r) with Integer c, p and r
	 * cannot use the Long twin. It resolves to this primitive form through unboxing and widening,
	 * and a null c then throws NullPointerException.
	 */
	public abstract ArrayList<PlanDiscData> getCursoPlanoRamos(long codCurso, int codPlano, int codRamo) throws SQLException;
	public abstract ArrayList<PlanDiscData> getCursoPlanoRamos(Long codCurso, Integer codPlano, Integer codRamo) throws SQLException;

	/**
	 * Keyed only by a disciplina code. An Integer argument resolves to the primitive form by
	 * unboxing and widening, as with getCursoPlanoRamos.
	 */
	public abstract ArrayList<PlanDiscData> getCursoPlanoRamosByDiscip(long codDisciplina) throws SQLException;
	public abstract ArrayList<PlanDiscData> getCursoPlanoRamosByDiscip(Long codDisciplina) throws SQLException;

	public abstract ArrayList<PlanDiscData> getPlanoRamosByDiscipCurso(long codDisciplina, int codCurso) throws SQLException;
	public abstract ArrayList<PlanDiscData> getPlanoRamosByDiscipCurso(Long codDisciplina, Integer codCurso) throws SQLException;

	public abstract ArrayList<PlanDiscData> getPlanosDisciplina(long disciplina) throws SQLException;
	public abstract ArrayList<PlanDiscData> getPlanosDisciplina(Long disciplina) throws SQLException;

	/**
	 * Returns the values as Strings, so callers that need numbers must parse them and handle any
	 * format they do not expect.
	 */
	public abstract ArrayList<String> getDuracoesDisciplina(long disciplina) throws SQLException;
	public abstract ArrayList<String> getDuracoesDisciplina(Long disciplina) throws SQLException;

	public abstract ArrayList<String> getTiposDisciplina(long disciplina) throws SQLException;
	public abstract ArrayList<String> getTiposDisciplina(Long disciplina) throws SQLException;

	/**
	 * Returns a list of PlanDiscData, not a scalar. The scalar totals in this group are the
	 * long-returning methods such as getTotalCreditosArea.
	 */
	public abstract ArrayList<PlanDiscData> getTotalCreditos(String anoLectivo, int curso, int plano, int ramo) throws SQLException;
	public abstract ArrayList<PlanDiscData> getTotalCreditos(String anoLectivo, Integer curso, Integer plano, Integer ramo) throws SQLException;

	/**
	 * Returns a primitive long, so there is no null result to check. An empty result must be
	 * expressed as some number.
	 */
	public abstract long getTotalCreditosAprovados(int instituicao, long aluno, int curso) throws SQLException;
	public abstract long getTotalCreditosAprovados(Integer instituicao, Long aluno, Integer curso) throws SQLException;

	/**
	 * Adds areaCientifica to the four filters of getTotalCreditos and keeps the same int/Integer
	 * twin layout.
	 */
	public abstract long getTotalCreditosArea(String anoLectivo, int curso, int plano, int ramo, int areaCientifica) throws SQLException;
	public abstract long getTotalCreditosArea(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer areaCientifica) throws SQLException;

	public abstract long getTotalDiscipAprovadas(int instituicao, long aluno, int curso) throws SQLException;
	public abstract long getTotalDiscipAprovadas(Integer instituicao, Long aluno, Integer curso) throws SQLException;

	/**
	 * Returns ArrayList<String> rather than PlanDiscData, so the caller must parse any numeric
	 * total out of the strings.
	 */
	public abstract ArrayList<String> getTotalParcialCreditos(String anoLectivo, int curso, int plano, int ramo, int anoCurricular) throws SQLException;
	public abstract ArrayList<String> getTotalParcialCreditos(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer anoCurricular) throws SQLException;

	/**
	 * The primitive form has five consecutive int parameters, curso through areaCientifica.
	 * Mis-ordered int arguments compile without any warning.
	 */
	public abstract long getTotalParcialCreditosArea(String anoLectivo, int curso, int plano, int ramo, int anoCurricular, int areaCientifica) throws SQLException;
	public abstract long getTotalParcialCreditosArea(String anoLectivo, Integer curso, Integer plano, Integer ramo, Integer anoCurricular, Integer areaCientifica) throws SQLException;

	/**
	 * activo is a primitive boolean, so callers cannot pass null there; only true or false reach
	 * the implementation.
	 */
	public abstract ArrayList<PlanDiscData> getAnosCurriculares(Integer instituicao, Integer curso, Integer plano, Integer ramo, boolean activo) throws SQLException;

	/**
	 * Returns ArrayList<Integer>. Reading an element into an int unboxes it, which throws
	 * NullPointerException if that element is null.
	 */
	public abstract ArrayList<Integer> getAnosPlanoEstudos(Integer curso, Integer plano, Integer ramo) throws SQLException;

	/**
	 * This primitive-only getPlanosCurso takes (int, long, String). A three-argument call with
	 * Integer and Long variables resolves here by unboxing, because the other three-argument forms
	 * expect an OrderByClause in second place.
	 */
	public abstract ArrayList<PlanoData> getPlanosCurso(int curso, long aluno, String ano_lectivo) throws SQLException;

	/**
	 * Returns only a boolean for six keys. getPrescricoesNivelDisciplinas next returns a detail
	 * list and adds disciplina, nivel and tipoInsc to overlapping keys.
	 */
	public abstract boolean getRegrasPrescricoesNivelDisciplinas(Long aluno, Integer instituicao, Integer curso, Integer planoEstudos, String anoLectivo, String periodoLectivo)	throws SQLException;

	/**
	 * Two Long parameters lead (aluno, then disciplina), followed by four Integers. Swapping aluno
	 * with disciplina, or curso with planoEstudos, still compiles, so keep the declared order.
	 */
	public abstract ArrayList<PlanDiscData> getPrescricoesNivelDisciplinas(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer planoEstudos, Integer nivel, String anoLectivo, String periodoLectivo, String tipoInsc) throws SQLException;

	/**
	 * Starts like getPrescricoesNivelDisciplinas but inserts ramo after nivel and has no tipoInsc.
	 * Positional argument lists cannot simply be copied between the two calls.
	 */
	public abstract ArrayList<PlanDiscData> getObrigInscriDiscipRamoComum(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer planoEstudos, Integer nivel, Integer ramo, String anoLectivo, String periodoLectivo) throws SQLException;

	/**
	 * regraInscricao is an Integer here, while getAllRegrasInscriNormal takes its regraInsc as a
	 * String. A value passed from one call to the other needs conversion.
	 */
	public abstract ArrayList<PlanDiscData> getObrigInscriDiscipAnosCurricAnteriores(Long aluno, Long disciplina, Integer instituicao, Integer curso, Integer plano, Integer anoCurricular, String anoLectivo, String periodoLectivo, Integer regraInscricao, String status) throws SQLException;

	
	
	//InscricaoData

	public abstract ArrayList<InscricaoData> getInscricoesAluno(int instituicao, long aluno) throws SQLException;

	/**
	 * Wrapper twin of the two-argument getInscricoesAluno. The nine-argument pair below differs in
	 * arity and never competes with it.
	 */
	public abstract ArrayList<InscricaoData> getInscricoesAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * obrigatorio is a primitive boolean here but a Boolean in the wrapper twin below. With
	 * int/long keys, a Boolean variable makes the call ambiguous, while a literal null selects the
	 * wrapper twin through boxing of the keys.
	 */
	public abstract ArrayList<InscricaoData> getInscricoesAluno(int instituicao, long aluno, String anolectivo, String periodo_lectivo, int curso, int plano, String epoca, boolean obrigatorio, OrderByClause orderByClause)	throws SQLException;

	public abstract ArrayList<InscricaoData> getInscricoesAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer codCurso, Integer codPlano,	String codEpoca, Boolean obrigatorio, OrderByClause orderByClause) throws SQLException;

	/**
	 * Narrows by anoLectivo, whereas countAllInscricoesAluno below narrows by an Integer curso
	 * instead. The arguments of one call cannot be passed straight to the other.
	 */
	public abstract ArrayList<InscricaoData> getAllInscricoesAluno(Integer instituicao, Long aluno, String anoLectivo) throws SQLException;

	public abstract long countAllInscricoesAluno(Integer instituicao, Long aluno, Integer curso) throws SQLException;

	/**
	 * Parameter order is anoLectivo, aluno, instituicao, disciplina. getInscricao below has no
	 * instituicao and puts periodoLectivo second. aluno and disciplina are both Long, so swapping
	 * them compiles.
	 */
	public abstract ArrayList<InscricaoData> getInscricoesById(String anoLectivo, Long aluno, Integer instituicao, Long disciplina) throws SQLException;

	/**
	 * Returns a single InscricaoData, while getInscricoesById returns a list. Its int/long and
	 * wrapper twins follow the usual resolution rule.
	 */
	public abstract InscricaoData getInscricao(String anoLectivo, String periodoLectivo, long aluno, int curso, long codDisciplina) throws SQLException;

	public abstract InscricaoData getInscricao(String anoLectivo, String periodoLectivo, Long aluno, Integer curso, Long codDisciplina)	throws SQLException;

	public abstract ArrayList<InscricaoData> getListaAsCurAluno(int instituicao, long aluno) throws SQLException;

	public abstract ArrayList<InscricaoData> getListaAsCurAluno(Integer instituicao, Long aluno) throws SQLException;

	public abstract ArrayList<InscricaoData> getListaStatusAluno(int instituicao, long aluno) throws SQLException;

	public abstract ArrayList<InscricaoData> getListaStatusAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Takes no arguments and returns HistAlunoData rather than InscricaoData, although it sits
	 * under the InscricaoData section comment.
	 */
	public abstract ArrayList<HistAlunoData> getListaAllAsCur() throws SQLException;

	/**
	 * getListaMatriculas comes in four forms: a four-key pair and a five-key pair, each with
	 * int/long and wrapper twins. The extra semestre key is the only difference in arity between
	 * the pairs.
	 */
	public abstract ArrayList<HistAlunoData> getListaMatriculas(int instituicao, long aluno, int curso, int ano) throws SQLException;

	public abstract ArrayList<HistAlunoData> getListaMatriculas(Integer instituicao, Long aluno, Integer curso, Integer ano) throws SQLException;

	public abstract ArrayList<HistAlunoData> getListaMatriculas(int instituicao, long aluno, int curso, int ano, int semestre) throws SQLException;

	public abstract ArrayList<HistAlunoData> getListaMatriculas(Integer instituicao, Long aluno, Integer curso, Integer ano, Integer semestre) throws SQLException;
	
	
	//DisciplinaData

	public abstract ArrayList<DisciplinaData> getDisciplinasAluno(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano, String tipo, OrderByClause ordem) throws SQLException;

	/**
	 * Wrapper twin of the eight-argument primitive getDisciplinasAluno. Its seventh parameter is
	 * named tipoDisciplina instead of tipo, but it has the same String type and position.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina, OrderByClause ordem) throws SQLException;
	
	/**
	 * This six-argument pair drops plano and the type filter. The three-argument form below takes
	 * only the wrapper keys and an order.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasAluno(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, OrderByClause order) throws SQLException;

	public abstract ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, OrderByClause order) throws SQLException;

	public abstract ArrayList<DisciplinaData> getDisciplinasAluno(Integer instituicao, Long aluno, OrderByClause order) throws SQLException;

	/**
	 * The int/long form takes the same six filters, in order, as the primitive
	 * getListaDisciplinas: instituicao, aluno, anoLectivo, periodoLectivo, curso, plano. It has no
	 * order clause.
	 */
	public abstract long countDisciplinas(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano) throws SQLException;

	public abstract long countDisciplinas(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano) throws SQLException;

	/**
	 * This third countDisciplinas puts aluno first and instituicao second, the reverse of its two
	 * siblings, and adds tipoDisciplina. aluno is Long and instituicao is Integer, so a swapped
	 * pair fails to compile rather than misbehaving.
	 */
	public abstract long countDisciplinas(Long aluno, Integer instituicao, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina) throws SQLException;

	public abstract ArrayList<DisciplinaData> getListaDisciplinas(int instituicao, long aluno, String anoLectivo, String periodoLectivo, int curso, int plano, OrderByClause ordem) throws SQLException;

	public abstract ArrayList<DisciplinaData> getListaDisciplinas(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, OrderByClause ordem) throws SQLException;

	/**
	 * Declares ConfigurationException as well as SQLException, so every caller must catch or
	 * declare both. The same holds for the ramo, docente, descricao and filter queries that
	 * follow.
	 */
	public abstract DisciplinaData getDisciplinaRamo(int curso, int plano, int anocurr, long disciplina) throws SQLException, ConfigurationException;
	public abstract DisciplinaData getDisciplinaRamo(Integer curso, Integer plano, Integer anocurr, Long disciplina) throws SQLException, ConfigurationException;

	/**
	 * countDisciplinasRamoDescricao takes these same four filters without the order clause.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasRamoDescricao(Integer curso, Integer plano, Integer ramo, String disciplina,	OrderByClause orderByClause) throws SQLException, ConfigurationException;

	public abstract long countDisciplinasRamoDescricao(Integer curso, Integer plano, Integer ramo, String disciplina) throws SQLException, ConfigurationException;

	/**
	 * In this primitive form the sixth and seventh parameters are named anoCurricular and tipo.
	 * The wrapper twin names the same positions ramo and tipoDisciplina, with the same types.
	 * Check the implementations before assuming both forms apply the same filter.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, int curso, String periodoLectivo, int anoCurricular, String tipo, OrderByClause orderByClause)	throws SQLException, ConfigurationException;
	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer ramo, String tipoDisciplina, OrderByClause orderByClause) throws SQLException, ConfigurationException;

	/**
	 * This six-argument pair drops the sixth and seventh filters. The four-argument pair below
	 * also drops curso and the order.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, int curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException, ConfigurationException;
	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException, ConfigurationException;

	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(int instituicao, String docente, String anoLectivo, String periodoLectivo) throws SQLException, ConfigurationException;
	public abstract ArrayList<DisciplinaData> getDisciplinasDocente(Integer instituicao, String docente, String anoLectivo, String periodoLectivo) throws SQLException, ConfigurationException;

	/**
	 * Paired with countDisciplinasByDescricao, which takes only the descricao.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasByDescricao(String descricao, OrderByClause orderByClause) throws SQLException, ConfigurationException;

	public abstract long countDisciplinasByDescricao(String descricao) throws SQLException, ConfigurationException;

	/**
	 * Filters arrive in a DisciplinaDataFilter object rather than as positional arguments.
	 * countDisciplinasByFilter takes the same filter object.
	 */
	public abstract ArrayList<DisciplinaData> getDisciplinasByFilter(DisciplinaDataFilter filter, OrderByClause orderByClause) throws SQLException, ConfigurationException;

	public abstract long countDisciplinasByFilter(DisciplinaDataFilter filter) throws SQLException, ConfigurationException;

	/**
	 * Single-argument form. The overload with tipoAluno differs in arity, so even a null second
	 * argument selects that overload unambiguously.
	 */
	public abstract DisciplinaData getDisciplina(Long codDisciplina) throws SQLException;

	/**
	 * Takes the code as an Integer, while getDisciplina uses a Long. Java does not convert Long to
	 * Integer, so a Long code must be narrowed explicitly, for example with intValue().
	 */
	public abstract String getDescricaoDisciplina(Integer codDisciplina) throws SQLException;

	public abstract DisciplinaData getDisciplina(Long codDisciplina, String tipoAluno) throws SQLException;

	@Deprecated
	public abstract ArrayList<DisciplinaData> getDisciplinasMatricula(long curso, int plano, int anoCurso, String periodo) throws SQLException;
	@Deprecated
	public abstract ArrayList<DisciplinaData> getDisciplinasMatricula(Long curso, Integer plano, Integer anoCurso, String periodo) throws SQLException;

	/**
	 * anoLectivo comes last, after the OrderByClause. The countDiscipOptByDiscip overloads below
	 * take neither of them and, unlike this method, do not declare ConfigurationException.
	 */
	public abstract ArrayList<PlanDiscData> getDiscipOptByDiscip(Long disciplina, Integer curso, Integer plano, Integer ramo, Long grupo, String tipoRegra, String tipoDisciplina, OrderByClause orderByClause, String anoLectivo) throws SQLException, ConfigurationException;

	/**
	 * Returns a Long wrapper, so unboxing a null result into a long throws NullPointerException.
	 */
	public abstract Long countDiscipOptByDiscip(long disciplina, int curso, int plano, int ramo, long grupo, String tipoRegra, String tipoDisciplina) throws SQLException;

	public abstract Long countDiscipOptByDiscip(Long disciplina, Integer curso, Integer plano, Integer ramo, Long grupo, String tipoRegra, String tipoDisciplina) throws SQLException;

	/**
	 * The int/long form has six parameters and no anoLectivo, while the wrapper form has seven and
	 * declares ConfigurationException. Any call with a seventh argument therefore selects the
	 * wrapper form.
	 */
	public abstract ArrayList<PlanDiscData> getDiscipOptByGrupo(int curso, long grupo, String tipoRegra, String tipoDisciplina, Long disciplina, OrderByClause orderByClause) throws SQLException;

	public abstract ArrayList<PlanDiscData> getDiscipOptByGrupo(Integer curso, Long grupo, String tipoRegra, String tipoDisciplina, Long disciplina, OrderByClause orderByClause, String anoLectivo) throws SQLException, ConfigurationException;

	/**
	 * Takes exactly the filters of getDisciplinasHorarioAluno, in order, without the
	 * OrderByClause.
	 */
	public abstract long countDisciplinasHorarioAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina) throws SQLException;

	public abstract ArrayList<DisciplinaData> getDisciplinasHorarioAluno(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer plano, String tipoDisciplina, OrderByClause orderByClause) throws SQLException;

	/**
	 * Here curso comes before periodoLectivo, while the aluno pair above puts periodoLectivo
	 * before curso. One is Integer and the other String, so the compiler rejects a swap.
	 */
	public abstract long countDisciplinasHorarioDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer plano, String tipoDisciplina) throws SQLException;

	public abstract ArrayList<DisciplinaData> getDisciplinasHorarioDocente(Integer instituicao, String docente, String anoLectivo, Integer curso, String periodoLectivo, Integer plano, String tipoDisciplina, OrderByClause orderByClause) throws SQLException;
	
	//Métodos auxiliares
	
	public abstract ArrayList<DisciplinaData> findDisciplinasByTurmaAluno(Integer instituicao, Long aluno, String anoLectivo, String[] turmas, OrderByClause orderByClause) throws SQLException;
	
	/**
	 * getByHistDocente takes only a docente String, while the other AnoLectivoData queries here
	 * start with an Integer instituicao.
	 */
	public abstract ArrayList<AnoLectivoData> getByInstituicaoWithHorario(Integer instituicao, String anoLectivo) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getByHistDocente(String docente) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getByInstituicaoDocente(Integer instituicao, Integer curso, String docente) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getByInstituicaoTurmaUnica(Integer instituicao, Integer curso, String anoLectivo, String periodoLectivo) throws SQLException;
	
	/**
	 * countTurmasUnicasByDocenteHorario takes these same four filters without the order clause.
	 */
	public abstract ArrayList<TurmaUnicaData> getTurmasUnicasByDocenteHorario(Integer instituicao, String docente, Integer curso, String periodoLectivo, OrderByClause orderByClause) throws SQLException;
	
	/**
	 * disciplina is a Long while turma stays a String, unlike the all-String turma queries
	 * elsewhere.
	 */
	public abstract ArrayList<AlunoData> getAlunosByDisciplinaTurma(String anoLectivo, String periodoLectivo, Long disciplina, String turma) throws SQLException;
	
	/**
	 * Returns a list, so the signature allows several records for one mail value.
	 */
	public abstract ArrayList<AlunoData> getAlunosByMail(String mail) throws SQLException;

	public abstract long countTurmasUnicasByDocenteHorario(Integer instituicao, String docente, Integer curso, String periodoLectivo) throws SQLException;

	/**
	 * The final parameter is a primitive boolean, so it must always be given as true or false.
	 */
	public abstract ArrayList<TurmaUnicaData> getTurmasUnicasCurso(String anoLectivo, Integer instituicao, String periodoLectivo, Integer curso, Integer plano, String tipo_disciplina, boolean ciclo_para_obrigatorio) throws SQLException;

	/**
	 * All six parameters are Strings, including curso, plano, ramo and disciplina.
	 * getTurmasByDiscip takes these as Long and Integer, so values must be converted between the
	 * two.
	 */
	public abstract ArrayList<String> getTurmasByCurso(String anoLectivo, String periodoLectivo, String curso, String plano, String ramo, String disciplina) throws SQLException;

	public abstract ArrayList<String> getTurmasByDiscip(Long disciplina, Integer curso, boolean activas) throws SQLException;

	/**
	 * Extends getTurmasByDiscip with aluno and anoLectivo, inserted before the primitive activas
	 * flag.
	 */
	public abstract ArrayList<String> getTurmasByDiscipAndAluno(Long disciplina, Integer curso, Long aluno, String anoLectivo, boolean activas) throws SQLException;
	
	//Pedidos de rever 
	
	public abstract ArrayList<AlunoData> getAlunosPedidoRevisao(Timestamp dataInicio, Timestamp dataFim, Integer instituicao, Boolean ativo, OrderByClause orderByClause) throws SQLException;

	/**
	 * Takes the four filters of getAlunosPedidoRevisao without the order and returns Long. ativo
	 * is a Boolean, so null is accepted at the type level.
	 */
	public abstract Long countAlunosPedidoRevisao(Timestamp dataInicio, Timestamp dataFim, Integer instituicao, Boolean ativo)	throws SQLException;

	public abstract long countSearchDadosPessoais(Integer instituicao, Long aluno, String campo) throws SQLException;

	//GraosDeCurso
	
	public abstract ArrayList<GrausCursoData> getGrausCursoByDescription(String descricao) throws SQLException;
	
	/**
	 * Takes no filter, while getGrausCursoByDescription narrows the same GrausCursoData list by
	 * descricao.
	 */
	public abstract ArrayList<GrausCursoData> findAllGrausCurso() throws SQLException;
	
	//RegraInscricaoData
	
	public abstract HashMap<String,RegraInscricaoData> getAllRegras() throws SQLException;
	
	/**
	 * ramo is a Long here but an Integer in getAllRegrasInscriOpcao and getAllRegrasDisciplina.
	 * Java never converts Integer to Long, so an Integer ramo needs Long.valueOf(ramo) or similar
	 * before this call. Eleven positional filters follow one another.
	 */
	public abstract ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasInscriNormal(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Long ramo,
			Integer nivel, Integer semestre, Integer anoCurr, Long disc, String regraInsc, String status) throws SQLException;

	/**
	 * Thirteen parameters, with periodoLectivo before anoLectivo, the reverse of most methods
	 * here. Both are Strings, so a swap compiles silently.
	 */
	public abstract ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasInscriOpcao(Integer instituicao, Integer curso, Integer ramo,
			Long disciplina, String periodoLectivo, String anoLectivo,
			Long discOpc, Integer nivelOpc, Long ramoOpc, Integer anoCurricularOpc, Long disciplinaOpcao,
			String regraInscricao, String status) throws SQLException;

	/**
	 * Takes only periodoLectivo, with no anoLectivo, unlike the two rule queries above.
	 */
	public abstract ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasDisciplina(Integer curso, Integer ramo, Integer nivel, Long disciplina,
			String periodoLectivo) throws SQLException;
	
	//ConfiguracoesData
	
	public abstract String getFormulaDesc(int curso, int ramoEstudos) throws SQLException;
	
	/**
	 * Returns a String for (curso, ramoEstudos). Its int twin above follows the usual resolution
	 * rule.
	 */
	public abstract String getFormulaDesc(Integer curso, Integer ramoEstudos) throws SQLException;
	
	/**
	 * Takes no parameters and returns the same CSEConfigurationData type as getCSEConfigurations.
	 */
	public abstract CSEConfigurationData getMostraNotaNaoValidada() throws SQLException;
	
	public abstract boolean getExecutePlanoRegras(Integer curso, Integer ramo) throws SQLException;
	
	public abstract CSEConfigurationData getCSEConfigurations() throws SQLException;

	
	//ControloItemsData

	public abstract boolean allValidoItemsCiclo(long aluno, int codigo_instituicao, int codigo_curso, int anoCurso, String periodoLectivo) throws SQLException;
	/**
	 * Returns one boolean for five keys. Its int/long twin is on the line above.
	 */
	public abstract boolean allValidoItemsCiclo(Long aluno, Integer codigo_instituicao, Integer codigo_curso, Integer anoCurso, String periodoLectivo) throws SQLException;

	/**
	 * The primitive form has five int parameters, with aluno as a long among them. Mis-ordered
	 * ints compile without warning.
	 */
	public abstract ControloItemsData allValidosItemsAnoPer(String anoLectivo, String periodoLectivo, int codigo_instituicao, int codigo_curso, int ramo, long aluno, int anoCurricular, int semestre, String tipoAluno) throws SQLException;
	public abstract ControloItemsData allValidosItemsAnoPer(String anoLectivo, String periodoLectivo, Integer codigo_instituicao, Integer codigo_curso, Integer ramo, Long aluno, Integer anoCurricular, Integer semestre, String tipoAluno) throws SQLException;

	/**
	 * Returns a boolean for seven wrapper keys. It exists only in the wrapper form.
	 */
	public abstract boolean checkASCurricular(String anoLectivo, Integer instituicao, Long aluno, Integer curso, Integer ramo, Integer anoCurricular, Integer semestre) throws SQLException;

	public abstract ArrayList<ControloItemsData> getControloData(Integer instituicao, Integer curso, Integer plano, Integer ramo) throws SQLException;

	/**
	 * totalAnosCurr below takes the same four keys and returns a long count instead of the list.
	 */
	public abstract ArrayList<ControloItemsData> getListaAnosCurr(int codigo_instituicao, int codigo_curso, int ramo_estudos, String codTipoRegime) throws SQLException;
	public abstract ArrayList<ControloItemsData> getListaAnosCurr(Integer codigo_instituicao, Integer codigo_curso, Integer ramo_estudos, String codTipoRegime) throws SQLException;

	public abstract long totalAnosCurr(int codigo_instituicao, int codigo_curso, int ramo_estudos, String codTipoRegime) throws SQLException;
	public abstract long totalAnosCurr(Integer codigo_instituicao, Integer codigo_curso, Integer ramo_estudos, String codTipoRegime) throws SQLException;

	/**
	 * Returns PlanDiscData rather than ControloItemsData, although it sits in the
	 * ControloItemsData group.
	 */
	public abstract ArrayList<PlanDiscData> getListaAnosCurrPlanoRamo(int curso, int planoEstudos, int ramo) throws SQLException;
	public abstract ArrayList<PlanDiscData> getListaAnosCurrPlanoRamo(Integer curso, Integer planoEstudos, Integer ramo) throws SQLException;

	/**
	 * codTipoRegime sits between ramo and anoCurricular, so the int keys are not contiguous.
	 */
	public abstract ArrayList<ControloItemsData> getPeriodosByAno(int instituicao, int curso, int ramo, String codTipoRegime, int anoCurricular) throws SQLException;
	public abstract ArrayList<ControloItemsData> getPeriodosByAno(Integer instituicao, Integer curso, Integer ramo, String codTipoRegime, Integer anoCurricular) throws SQLException;

	/**
	 * Here aluno is second and periodoLectivo sits between anoCurricular and semestre.
	 * allValidosItemsAnoPer takes periodoLectivo second and aluno sixth, so argument lists do not
	 * carry over between them.
	 */
	public abstract ArrayList<ControloItemsData> getRegrasAlunoByAnoPer(String anoLectivo, long aluno, int instituicao, int curso, int ramo, int anoCurricular, String periodoLectivo, int semestre, String tipoAluno) throws SQLException;
	public abstract ArrayList<ControloItemsData> getRegrasAlunoByAnoPer(String anoLectivo, Long aluno, Integer instituicao, Integer curso, Integer ramo, Integer anoCurricular, String periodoLectivo, Integer semestre, String tipoAluno) throws SQLException;

	/**
	 * Exists only in the wrapper form and includes a Boolean activo, so null is accepted there at
	 * the type level.
	 */
	public abstract ControloItemsData getValorItemAluno(String anoLectivo, String periodoLectivo, Long aluno, Boolean activo, Integer instituicao, Integer curso, Integer plano, Integer ramo, Integer anoCurricular, Integer semestre, String tipoAluno) throws SQLException;

	public abstract long getTotalCiclos(int curso, int plano, int ramo) throws SQLException;
	public abstract long getTotalCiclos(Integer curso, Integer plano, Integer ramo) throws SQLException;

	/**
	 * The aluno variant below takes a different key set, including tipoServico and anoLectivo,
	 * rather than adding one parameter to this one.
	 */
	public abstract ArrayList<ControloFCursoData> getListaRegrasTerminarCurso(int curso, int numero,int ano,String tipoRegime) throws SQLException;
	public abstract ArrayList<ControloFCursoData> getListaRegrasTerminarCurso(Integer curso, Integer numero,Integer ano,String tipoRegime) throws SQLException;

	public abstract ArrayList<ControloFCursoData> getListaRegrasTerminarCursoAluno(Long aluno,Integer curso,Integer ramo,Integer nivel,String tipoRegime,String tipoServico,String anoLectivo) throws SQLException;

	public abstract ControloItemsData getAnoAgravamento(int instituicao, int curso, int ramo, int nivelEstudos, String anoLectivo) throws SQLException;
	public abstract ControloItemsData getAnoAgravamento(Integer instituicao, Integer curso, Integer ramo, Integer nivelEstudos, String anoLectivo) throws SQLException;
	
	/**
	 * periodo sits between tipoAluno and semestre. In the primitive form, periodo, semestre and
	 * the other int keys can be swapped without a compile error.
	 */
	public abstract ControloItemsData getControloItem(int instituicao, int curso, int plano, int anocurr, String tipoAluno, int periodo, int semestre) throws SQLException;
	public abstract ControloItemsData getControloItem(Integer instituicao, Integer curso, Integer plano, Integer anocurr, String tipoAluno, Integer periodo, Integer semestre) throws SQLException;

	/**
	 * The first two getControloItemByAnoPeriodo forms are int/Integer twins that take anoLectivo
	 * as a String. The third takes tipoAluno as a String and anoLectivo as an Integer in positions
	 * four and five.
	 */
	public abstract HashMap<String,ControloItemsData> getControloItemByAnoPeriodo(int instituicao, int curso, int ramo, int anoCurricular, String anoLectivo, String periodo) throws SQLException;

	public abstract HashMap<String,ControloItemsData> getControloItemByAnoPeriodo(Integer instituicao, Integer curso, Integer ramo, Integer anoCurricular, String anoLectivo, String periodo) throws SQLException;

	/**
	 * This form and the wrapper twin above differ only in the types of positions four and five. A
	 * call such as (inst, curso, ramo, null, null, "1") matches both (Integer, Integer, Integer,
	 * Integer, String, String) and (Integer, Integer, Integer, String, Integer, String) equally
	 * and fails to compile as ambiguous.
	 */
	public abstract HashMap<String,ControloItemsData> getControloItemByAnoPeriodo(Integer instituicao,	Integer curso, Integer ramo, String tipoAluno, Integer anoLectivo, String periodo) throws SQLException;

	//TipoAlunoData

	public abstract TipoAlunoData getTipoAluno(String anoLectivo, int codigo_instituicao, long codigo_aluno,String periodo_lectivo, int codigo_curso) throws SQLException;
	
	/**
	 * Wrapper twin of the five-argument getTipoAluno. The four-argument overload further down
	 * returns a list and starts with two Strings.
	 */
	public abstract TipoAlunoData getTipoAluno(String anoLectivo, Integer codigo_instituicao, Long codigo_aluno,String periodo_lectivo, Integer codigo_curso) throws SQLException; 

	public abstract ArrayList<TipoAlunoData> getAllTiposAluno(String anoLectivo) throws SQLException;
	
	/**
	 * Takes only anoLectivo, like getAllTiposAluno, and returns the same TipoAlunoData list type.
	 */
	public abstract ArrayList<TipoAlunoData> getTiposAlunoInscricao(String anoLectivo) throws SQLException;
	
	/**
	 * anoLectivo and tipo_a are both Strings, so swapping them compiles.
	 */
	public abstract TipoAlunoData getDescTiposAluno(String anoLectivo, String tipo_a) throws SQLException;
	
	public abstract ArrayList<TipoAlunoData> getTipoAlunoByAnoCurAluno(String anoLectivo, Integer curso, Long aluno) throws SQLException;

	/**
	 * tipoAluno and anoLectivo are Strings at the front, in the reverse of getDescTiposAluno's
	 * order. A copied call with swapped arguments still compiles.
	 */
	public abstract ArrayList<TipoAlunoData> getTipoAluno(String tipoAluno, String anoLectivo, Integer instituicao,  Long aluno) throws SQLException;
	

	//AnoLectivoData

	public abstract ArrayList<AnoLectivoData> getAnoLectivos() throws SQLException;
	
	/**
	 * The no-argument getAnoLectivos and this (instituicao, aluno) form differ in arity, so they
	 * never compete in resolution.
	 */
	public abstract ArrayList<AnoLectivoData> getAnoLectivos(Integer instituicao, Long aluno) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getAnoLectivoByInstituicao(Integer instituicao) throws SQLException;
	
	public abstract AnoLectivoData getAnoLectivo(String anoLectivo) throws SQLException;

	/**
	 * Takes a Timestamp, which extends java.util.Date. A plain Date is not accepted here and must
	 * be converted, for example with new Timestamp(date.getTime()).
	 */
	public abstract AnoLectivoData getAnoLectivo(Integer instituicao, Timestamp data) throws SQLException;

	/**
	 * Takes only a Long aluno, with no instituicao.
	 */
	public abstract AnoLectivoData getLastAnoLectivoWithPropinas(Long aluno) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getByInstituicaoDisciplina(Integer instituicao, Long codDisciplina, String periodoLectivo) throws SQLException;
	
	//PrecedenciasData
	
	public abstract ArrayList<InscricaoData> getValidaPrecedencias(Long aluno, Integer codCurso, String anoLectivo, String periodoLectivo) throws SQLException;

	/**
	 * getPrecedencia below adds semestreCurricular and turma to these four keys and returns a
	 * single record.
	 */
	public abstract ArrayList<PrecedenciasData> getAllDiscipPrec(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina) throws SQLException;

	public abstract ArrayList<PrecedenciasData> getAllDiscipPrec(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina) throws SQLException;

	/**
	 * getDisciplinaEquivalencias takes the same six parameter types in the same order. In the
	 * primitive form, five of the six are int and can be swapped without a compile error.
	 */
	public abstract PrecedenciasData getPrecedencia(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina, int semestreCurricular, int turma) throws SQLException;

	public abstract PrecedenciasData getPrecedencia(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina, Integer semestreCurricular, Integer turma) throws SQLException;

	/**
	 * Returns ArrayList<String>. processarTurmasInscricao below takes the identical (String,
	 * Integer, Long, String) parameter list but returns void.
	 */
	public abstract ArrayList<String> validaTurmasInscricao(String anoLectivo, Integer instituicao, Long aluno, String periodoLectivo) throws SQLException;

	/**
	 * Shares its four parameters with validaTurmasInscricao, so one argument set can drive both
	 * calls.
	 */
	public abstract void processarTurmasInscricao(String anoLectivo, Integer instituicao, Long aluno,
			String periodoLectivo) throws SQLException;
	
	//PedidoRevisãoData
	
	public abstract ArrayList<PedidosRevisaoData> getAllPedidosRevisao(Integer codigo_instituicao, Timestamp dataInicio, Timestamp dataFim,
			Integer codEstado, Integer codTipo, Integer codMotivo,
			Date dataInscricao, Long numeroMecanográfico, String epoca, OrderByClause orderByClause)
					throws SQLException;

	/**
	 * Adds a Boolean ativo before the order clause to the ten-argument overload above. The other
	 * overload names a parameter numeroMecanográfico, with a non-ASCII letter. Java permits this,
	 * but the source must be compiled with the encoding it was saved in. dtInscricao is a
	 * java.util.Date and also accepts a Timestamp.
	 */
	public abstract ArrayList<PedidosRevisaoData> getAllPedidosRevisao(Integer instituicao, Timestamp dtInicio, Timestamp dtFim,
			Integer codEstado, Integer codTipo, Integer codMotivo,
			Date dtInscricao, Long numeroMecanografico, String epoca, Boolean ativo, OrderByClause orderByClause) throws SQLException;

	/**
	 * docente is a Long here, while getDisciplinasDocente and other docente queries take docente
	 * as a String.
	 */
	public abstract ArrayList<PedidosRevisaoData> getAllPedidosRevisaoByDocente(Long docente, Integer instituicao, Timestamp dtInicio, Timestamp dtFim,
			Integer codEstado, Integer codTipo, Integer codMotivo, OrderByClause orderByClause) throws SQLException;

	/**
	 * Takes the filters of getAllPedidosRevisaoByDocente without the order clause and returns a
	 * Long wrapper.
	 */
	public abstract Long countPedidosRevisaoByDocente(Long docente, Integer instituicao, Timestamp dtInicio, Timestamp dtFim,
			Integer codEstado, Integer codTipo, Integer codMotivo) throws SQLException;
	
	public abstract ArrayList<EstadosPedidoRevisaoData> getEstadosPedidoRevisao() throws SQLException;

	public abstract ArrayList<EstadosPedidoRevisaoData> getEstadosPedidoRevisaoForDocentes() throws SQLException;
	
	/**
	 * Keyed by an Integer, as is getTipoRevisao just below.
	 */
	public abstract EstadosPedidoRevisaoData getEstadoPedidoRevisao(Integer codigo_estado) throws SQLException;
	
	public abstract TiposRevisaoData getTipoRevisao(Integer estado) throws SQLException;

	/**
	 * Fourteen parameters, including a Float nota and a Date dataPedido. deletePedidoRevisao takes
	 * exactly the first seven of these, in the same order and types.
	 */
	public abstract void insertPedidoRevisao(String anoLectivo, Long aluno, Integer curso,
			String periodoLectivo, Integer nivelEstudo, Integer anoCurric, Long disciplina,
			Float nota, Date dataPedido, String estado, Integer tipoRevisao, Integer motivo,
			Integer instituicao, Integer ramoEstudos) throws SQLException;
	
	/**
	 * Takes instituicao as an Integer but the identifier as a String.
	 */
	public abstract PedidosRevisaoData getPedidoRevisaoById(Integer instituicao, String id) throws SQLException;

	/**
	 * dataPedido and dataExame are both Date, so swapping them compiles. Both also accept a
	 * Timestamp, since Timestamp extends Date.
	 */
	public abstract void updatePedidoRevisao(Integer instituicao, String anoEscolar, Integer curso,
			Date dataPedido, Date dataExame, Float classificacao,
			String estado, Long aluno) throws SQLException;

	/**
	 * status is an Integer here, while insertPedidoRevisao takes its estado as a String.
	 */
	public abstract void updateExpiredRequests(Integer instituicao, Integer status, Date dataExame) throws SQLException;

	/**
	 * Takes the same eleven parameter types, in the same order, as the eleven-argument
	 * getAllPedidosRevisao, including the OrderByClause, and returns a Long.
	 */
	public abstract Long countPedidosRevisao(Integer instituicao, Timestamp inicio, Timestamp fim,
			Integer codEstado, Integer codTipo, Integer codMotivo, Date datalimite,
			Long numeroMecanografico, String epoca, Boolean ativo, OrderByClause orderByClause) throws SQLException;

	public abstract void deletePedidoRevisao(String anoLectivo, Long aluno, Integer curso, String periodoLectivo, Integer nivelEstudo, Integer anoCurric, Long disciplina)	throws SQLException;

	//DocenteTurmaData
	
	public abstract ArrayList<DocenteTurmaData> getAllDocenteByDiscip(String anoLectivo, String periodoLectivo, Long codDisciplina) throws SQLException;
	
	
	//CursoData

	public abstract CursoData getCurso(int codCurso) throws SQLException;
	
	/**
	 * Wrapper twin of getCurso(int). A null Integer argument resolves here rather than failing on
	 * unboxing.
	 */
	public abstract CursoData getCurso(Integer codCurso) throws SQLException;
	
	/**
	 * anoLectivo comes first and docente is a String.
	 */
	public abstract ArrayList<CursoData> getCursosByDocente(String anoLectivo, String docente, Integer instituicao) throws SQLException;
	
	/**
	 * Filters by a String codigo and accepts an OrderByClause.
	 */
	public abstract ArrayList<CursoData> getCursosByActivo(String codigo, OrderByClause orderByClause) throws SQLException;
	
	/**
	 * All five parameters are Strings, including instituicao and curso, which getCurso takes as
	 * numbers. Numeric keys must be converted, and a swap is not caught by the compiler.
	 */
	public abstract ArrayList<CursoData> getCursoByTurmaUnica(String anoLectivo, String periodo, String instituicao, String curso, String turma) throws SQLException;
	
	/**
	 * The second parameter is a Boolean, not an Integer, so an Integer instituicao argument does
	 * not compile.
	 */
	public abstract CursoData findCursoByIdAndInstituicao(Integer curso, Boolean instituicao) throws SQLException;
					

	//PlanoData

	public abstract PlanoData getPlano(int codCurso, int planoEstudos, boolean dadosCurso, String anoLectivo) throws SQLException;
	
	/**
	 * In both getPlano twins dadosCurso is a primitive boolean, so it must always be given
	 * explicitly.
	 */
	public abstract PlanoData getPlano(Integer codCurso, Integer planoEstudos, boolean dadosCurso, String anoLectivo) throws SQLException;
	
	/**
	 * Three-argument getPlano with codTipoRegime. It has no wrapper twin, so Integer arguments are
	 * unboxed and a null one throws NullPointerException.
	 */
	public abstract PlanoData getPlano(int codCurso, int planoEstudos, String codTipoRegime) throws SQLException;
	
	/**
	 * The wrapper twin totalPlanosCurso(Integer) follows. totalPlanos below adds codTipoRegime.
	 */
	public abstract long totalPlanosCurso(int codCurso) throws SQLException;
	
	public abstract long totalPlanosCurso(Integer codCurso) throws SQLException;

	/**
	 * getPlanosCurso(5, null, "x") binds here, not to the (int, long, String) form, because null
	 * cannot become a long but can be an OrderByClause. With an Integer first argument, the same
	 * call binds to the Integer/OrderByClause form instead.
	 */
	public abstract ArrayList<PlanoData> getPlanosCurso(int codCurso, OrderByClause orderByClause, String ano_lectivo) throws SQLException;
	
	public abstract ArrayList<PlanoData> getPlanosCurso(Integer codCurso, OrderByClause orderByClause, String ano_lectivo) throws SQLException;

	/**
	 * The only getPlanosCurso with both aluno and an order clause. A null aluno reaches the
	 * implementation only through this four-argument form.
	 */
	public abstract ArrayList<PlanoData> getPlanosCurso(Integer codCurso, Long aluno, OrderByClause orderByClause, String ano_lectivo) throws SQLException;
	
	public abstract long totalPlanos(int codCurso, String codTipoRegime) throws SQLException;
	
	public abstract long totalPlanos(Integer codCurso, String codTipoRegime) throws SQLException;

	
	public abstract PlanoData getAlunoPlano(int instituicao, long aluno) throws SQLException;
	
	public abstract PlanoData getAlunoPlano(Integer instituicao, Long aluno) throws SQLException;

	public abstract PlanoData getDefaultPlano(int curso) throws SQLException;
	
	public abstract PlanoData getDefaultPlano(Integer curso) throws SQLException;

	/**
	 * Adds anoLectivo to the (instituicao, aluno) keys of getAlunoPlano and returns every matching
	 * PlanoData as a list.
	 */
	public abstract ArrayList<PlanoData> getAllAlunoPlano(Integer instituicao, Long aluno, String anoLectivo) throws SQLException;
	
	public abstract ArrayList<PlanoData> getPlanos(int curso, String anoLectivo, OrderByClause orderByClause) throws SQLException;
	
	/**
	 * Wrapper twin of getPlanos. Both take the order clause last.
	 */
	public abstract ArrayList<PlanoData> getPlanos(Integer curso, String anoLectivo, OrderByClause orderByClause) throws SQLException;

	
	
	
	//RamoData
	
	public abstract RamoData getDefaultRamo(int codCurso, int planoEstudos) throws SQLException;
	
	/**
	 * Wrapper twin of getDefaultRamo. A null Integer resolves here instead of failing on unboxing.
	 */
	public abstract RamoData getDefaultRamo(Integer codCurso, Integer planoEstudos) throws SQLException;
	
	/**
	 * getRamos(1, 2, null) fails to compile. Both this (int, int, OrderByClause) form and the
	 * (int, int, String) form apply, and String is final and unrelated to OrderByClause, so
	 * neither is more specific. Cast the null to the intended type.
	 */
	public abstract ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, OrderByClause orderByClause) throws SQLException;

	public abstract ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, String anoLectivo) throws SQLException;

	/**
	 * The wrapper form two lines down swaps the last two positions to (OrderByClause, String). A
	 * call with Integer keys, a String and then an OrderByClause therefore resolves here through
	 * unboxing, and a null key throws NullPointerException.
	 */
	public abstract ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, String anoLectivo, OrderByClause orderByClause) throws SQLException;

	public abstract ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, String anoLectivo) throws SQLException;

	public abstract ArrayList<RamoData> getRamos(	Integer codCurso, Integer planoEstudos, OrderByClause orderByClause,
			String anoLectivo) throws SQLException;

	/**
	 * The only getRamos with a fifth parameter, tipoServico.
	 */
	public abstract ArrayList<RamoData> getRamos(	Integer codCurso, Integer planoEstudos, String anoLectivo,
			OrderByClause orderByClause, String tipoServico) throws SQLException;

	
	
	public abstract ArrayList<RamoData> getRamos(int codCurso, int planoEstudos, int anocurr, String codTipoRegime) throws SQLException;
	
	/**
	 * getRamos(c, p, null, "x") with Integer c and p is ambiguous. It matches this (Integer,
	 * Integer, Integer, String) form and the (Integer, Integer, OrderByClause, String) form
	 * equally.
	 */
	public abstract ArrayList<RamoData> getRamos(Integer codCurso, Integer planoEstudos, Integer anocurr, String codTipoRegime) throws SQLException;

	public abstract RamoData getRamo(int codCurso, int planoEstudos, int codRamoEstudos, String codTipoRegime) throws SQLException;
	
	/**
	 * Wrapper twin of getRamo. The two take the same four keys, ending with codTipoRegime.
	 */
	public abstract RamoData getRamo(Integer codCurso, Integer planoEstudos, Integer codRamoEstudos, String codTipoRegime) throws SQLException;
	

	public abstract RamoData getAlunoRamo(int codCurso, int planoEstudos, long aluno) throws SQLException;
	
	/**
	 * Wrapper twin of getAlunoRamo. getAllAlunoRamo below adds anoLectivo and returns a list.
	 */
	public abstract RamoData getAlunoRamo(Integer codCurso, Integer planoEstudos, Long aluno) throws SQLException;

	public abstract ArrayList<RamoData> getAllAlunoRamo(Integer codCurso, Integer planoEstudos, Long aluno, String anoLectivo) throws SQLException;
	
	/**
	 * Takes the same four parameters as getAllAlunoRamo and returns the same list type.
	 */
	public abstract ArrayList<RamoData> getAllRamoActivosAluno(Integer codCurso, Integer planoEstudos, Long aluno, String anoLectivo) throws SQLException;
	
	//Métodos auxiliares
	
	public abstract int countInscricoesAlunoCurso(Integer instituicao, Long aluno) throws SQLException;
	
	/**
	 * Returns a primitive int, like countInscricoesAlunoCurso, and takes the same (Integer, Long)
	 * keys.
	 */
	public abstract int countInscricoesAlunoCursoNrAnos(Integer instituicao, Long aluno) throws SQLException;
	
	/**
	 * totalCursosActivos(inst, null, null, null) fails to compile. It matches both this (Integer,
	 * String, String, String) form and the (Integer, Integer, String, Boolean) form below.
	 */
	public abstract long totalCursosActivos(Integer instituicao, String periodoLectivo, String sazonal, String curConfEst) throws SQLException;

	public abstract long totalCursosActivos(Integer instituicao, Integer grau, String anoLectivo, Boolean activo) throws SQLException;

	public abstract ArrayList<CursoData> getListaCursosActivos(Integer instituicao, String anoLectivo, String periodo, String tipo, OrderByClause ordem) throws SQLException;

	/**
	 * The two getListaCursosActivos forms place the OrderByClause at different positions, fifth
	 * above and fourth here. An all-null call after instituicao matches both and is ambiguous.
	 */
	public abstract ArrayList<CursoData> getListaCursosActivos(Integer instituicao, Integer grau, String anoLectivo, OrderByClause ordem, Boolean activo) throws SQLException;

	public abstract ArrayList<CursoData> getAgrupaListaCursosActivos(int instituicao, String anoLectivo, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException;

	public abstract ArrayList<CursoData> getAgrupaListaCursosActivos(Integer instituicao, String anoLectivo, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException;

	/**
	 * Takes an ArrayList<String> of anosLectivos in place of a single String. With an Integer
	 * instituicao and null in second place, this form and the one above are ambiguous.
	 */
	public abstract ArrayList<CursoData> getAgrupaListaCursosActivos(Integer instituicao, ArrayList<String> anosLectivos, String periodoLectivo, String sazonal, String curConfEst, String codGrauCurso, OrderByClause orderByClause) throws SQLException;
	
	/**
	 * Paired with totalGrauConfCursoAct below. Both take no parameters.
	 */
	public abstract ArrayList<CursoData> getListaGrauConfCursoAct() throws SQLException;

	public abstract long totalGrauConfCursoAct() throws SQLException;
	
	
	//ControloFCursoData
	
	public abstract ArrayList<ControloFCursoData> getListaCiclos(int curso, int plano, int ramo) throws SQLException;
	
	/**
	 * Wrapper twin of getListaCiclos. A null Integer key resolves here rather than failing on
	 * unboxing.
	 */
	public abstract ArrayList<ControloFCursoData> getListaCiclos(Integer curso, Integer plano, Integer ramo) throws SQLException;
	
	public abstract ControloFCursoData getControloFCurso(int curso, int plano, int ano, String tipo, int semestre, int turma) throws SQLException;
	
	/**
	 * The int form above names its fifth parameter semestre, while this form names it ciclo, with
	 * the same position and int/Integer type.
	 */
	public abstract ControloFCursoData getControloFCurso(Integer curso, Integer plano, Integer ano, String tipo, Integer ciclo, Integer turma) throws SQLException;

	//DisciplinaOpcaoData
	
	public abstract DisciplinaOpcaoData getDisciplinaOpcao(int codCurso, long codopcao) throws SQLException;
	
	/**
	 * Wrapper twin of getDisciplinaOpcao. codopcao is long/Long, while codCurso is int/Integer.
	 */
	public abstract DisciplinaOpcaoData getDisciplinaOpcao(Integer codCurso, Long codopcao) throws SQLException;

	//InscricaoData

	public abstract HashMap<String,PlanDiscData> getInfoDisciplinas(ArrayList<PlanDiscData> list) throws SQLException;
	
	/**
	 * Takes a list and returns a String-keyed map of the same element type, as getInfoDisciplinas
	 * does for PlanDiscData. The signature does not fix the key format.
	 */
	public abstract HashMap<String,DisciplinaOpcaoData> getInfoDisciplinasOpcao(ArrayList<DisciplinaOpcaoData> list) throws SQLException;
	
	//EpocasAvaliaçãoData
	
	public abstract ArrayList<EpocaAvaliacaoData> getEpocasAvaliacao() throws SQLException;
	
	/**
	 * The no-argument getEpocasAvaliacao above and this four-key form differ in arity.
	 */
	public abstract ArrayList<EpocaAvaliacaoData> getEpocasAvaliacao(Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo) throws SQLException;

	public abstract EpocaAvaliacaoData getEpocaAvaliacao(int codEpoca, int numero) throws SQLException;
	
	/**
	 * Wrapper twin of getEpocaAvaliacao(int, int). Both take codEpoca before numero.
	 */
	public abstract EpocaAvaliacaoData getEpocaAvaliacao(Integer codEpoca, Integer numero) throws SQLException;
	
	//DisciplinaEquivalenciasData
	
	public abstract ArrayList<DisciplinaEquivalenciasData> getAllDiscipEquiv(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina) throws SQLException;

	/**
	 * Wrapper twin of getAllDiscipEquiv. Its keys match getAllDiscipPrec, with codigo_disciplina
	 * as a Long.
	 */
	public abstract ArrayList<DisciplinaEquivalenciasData> getAllDiscipEquiv(Integer codigo_curso, Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina) throws SQLException;

	public abstract DisciplinaEquivalenciasData getDisciplinaEquivalencias(int codigo_curso, int planoEstudos, int anoCurricular, long codigo_disciplina, int semestreCurricular, int turma) throws SQLException;

	public abstract DisciplinaEquivalenciasData getDisciplinaEquivalencias(Integer codigo_curso,	Integer planoEstudos, Integer anoCurricular, Long codigo_disciplina,
			Integer semestreCurricular, Integer turma) throws SQLException;
	
	//AvaliacaoData

	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(int codigo_instituicao, long codigo_aluno) throws SQLException;

	/**
	 * getAvaliacaoAluno has eight overloads in this interface. Depending on arity and types, they
	 * return a list, a String-keyed map or a single AvaliacaoAlunoData.
	 */
	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno) throws SQLException;
	
	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(int codigo_instituicao, long codigo_aluno, String anoLectivo , long codigo_disciplina , String codEpoca ) throws SQLException;

	/**
	 * getAvaliacaoAluno(i, a, "2020", null, null) fails to compile. It matches both this (Integer,
	 * Long, String, Long, String) form and the (Integer, Long, String, String, OrderByClause) form
	 * below.
	 */
	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo , Long codigo_disciplina , String codEpoca) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo, String periodoLectivo, OrderByClause orderByClause) throws SQLException;

	/**
	 * The three-argument form returns a HashMap keyed by String rather than a list.
	 */
	public abstract HashMap<String,AvaliacaoAlunoData> getAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo) throws SQLException;

	public abstract ArrayList<AvaliacaoAlunoData> getAllAvaliacaoAluno(Integer codigo_instituicao, Long codigo_aluno, Date data) throws SQLException;

	/**
	 * planos is an Integer array, so several plans go in one call. The last parameter is an
	 * OrderByClause named obj.
	 */
	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoInscricaoAluno(Integer codigo_instituicao, Long codigo_aluno, String anoLectivo, String periodoLectivo, Integer codCurso, Integer[] planos,
			String codEpoca, Long codDisciplina, String tipo, OrderByClause obj) throws SQLException;

	public abstract AvaliacaoAlunoData getAvaliacao (String anolectivo, int codigo_instituicao, long codigo_aluno, long codigo_disciplina, String epoca, int anocurr, int ramoEstudos) throws SQLException;

	/**
	 * Wrapper twin of getAvaliacao. getAvaliacaoAluno in the auxiliary section has identical
	 * parameter types under different names.
	 */
	public abstract AvaliacaoAlunoData getAvaliacao (String anolectivo, Integer codigo_instituicao, Long codigo_aluno, Long codigo_disciplina, String epoca, Integer anocurr, Integer ramoEstudos) throws SQLException;

	/**
	 * insertAvaliacao and deletetAvaliacao take the same seven parameter types. The final String
	 * is named epoca here and estado there.
	 */
	public abstract void insertAvaliacao(String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano, Integer semestre, String epoca) throws SQLException;

	/**
	 * Seven String parameters are followed by a boolean, and the result is a String-keyed map.
	 */
	public abstract HashMap<String,AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(	String anoLectivo, String periodoLectivo, String codigo_curso,
			String codigo_discip, String turma, String epoca, String estado, boolean lancada) throws SQLException;

	/**
	 * The eight-argument overload in the auxiliary section takes a caller-supplied
	 * java.sql.Connection as its last argument.
	 */
	public abstract void deletetAvaliacao( 	String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano,
			 								Integer semestre, String estado) throws SQLException;
	
	//PautaData
	
	public abstract ArrayList<PautaData> getPautas( String instituicao , String anoLectivo, Integer periodo, Integer curso, 
            Long 	disciplina, String tipo, String pauta, Integer ramo,OrderByClause obj) throws SQLException;
	
	/**
	 * Its first eight parameter types line up with getPautas, but the last two are named
	 * numeroEpoca and estado where getPautas has pauta and ramo. Check what each implementation
	 * filters on before reusing one argument list for both.
	 */
	public abstract long countPautas(String instituicao,	String anoLectivo, Integer periodo, Integer curso, Long disciplina, String tipo, 
	        String numeroEpoca, Integer estado) throws SQLException;
	
	public abstract ArrayList<AnoLectivoData> getAnosLectivosByDocenteOfPauta(String docente) throws SQLException;
	
	//PeriodoLetivoData
	
	public abstract ArrayList<PeriodoData> getPeriodo(String anoLectivo) throws SQLException;
	
	/**
	 * getPeriodo, getPeriodoByPeriodoLectivo and the three getPeriodo overloads differ in arity or
	 * types, so none is ambiguous for non-null arguments.
	 */
	public abstract ArrayList<PeriodoData> getPeriodoByPeriodoLectivo(String anoLectivo, String periodoLectivo) throws SQLException;
	
	public abstract PeriodoData getPeriodoById(String periodo) throws SQLException;
	
	public abstract PeriodoData getPeriodo(String anoLectivo, String periodoLectivo) throws SQLException;

	/**
	 * The third String names an inscription type, not a period. Argument order is instituicao,
	 * aluno, then that String.
	 */
	public abstract ArrayList<PeriodoData> getPeriodo(Integer instituicao, Long aluno, String tipoInscricaoProxAno) throws SQLException;

	public abstract ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException;

	/**
	 * Takes no parameters, like findCurrentPeriodoLectivo, and returns the same PeriodoData list
	 * type.
	 */
	public abstract ArrayList<PeriodoData> findCurrentPeriodoLectivoInscricao() throws SQLException;
	
	//ConfigEpoAvaData
	
	public abstract ConfigEpoAvaData getConfigEpoAvaById(String epoca) throws SQLException;

	//StatusEpocaData
	
	public abstract ArrayList<StatusEpocaData> getStatusEpoca() throws SQLException;
	
	/**
	 * Takes no parameters, like getStatusEpoca, and returns the same StatusEpocaData list type.
	 */
	public abstract ArrayList<StatusEpocaData> getStatusEpocaPublicos() throws SQLException;

	public abstract StatusEpocaData getStatusEpoca(Integer tipoEpoca) throws SQLException;

	//StatusInscricaoData

	public abstract ArrayList<StatusInscricaoData> getStatusInscricao() throws SQLException;

	public abstract ArrayList<StatusInscricaoData> getStatusInscricaoPublicos() throws SQLException;

	/**
	 * getStatusInscricao(null), or a call with an Integer variable, binds to the Integer overload
	 * below in the first resolution phase. Only an int argument reaches this form.
	 */
	public abstract StatusInscricaoData getStatusInscricao(int status) throws SQLException;

	public abstract StatusInscricaoData getStatusInscricao(Integer status) throws SQLException;

	/**
	 * Looks the record up by a String descricao rather than by the numeric status.
	 */
	public abstract StatusInscricaoData getStatusInscricaoByDescricao(String descricao) throws SQLException;

	//RegimeData
	
	public abstract ArrayList<RegimeData> getAllRegimes(String anoLectivo) throws SQLException;
	
	/**
	 * regime and anoLectivo are both Strings, so a swapped call compiles.
	 */
	public abstract RegimeData getRegimeById(String regime, String anoLectivo) throws SQLException;
	
	//HistAlunoData
	
	public abstract ArrayList<HistAlunoData> getAllHistByCursoAluno(Integer curso, Long aluno) throws SQLException;
	
	public abstract HistAlunoData getHistAluno(String anoLectivo, int codigo_instituicao, long codigo_aluno) throws SQLException;
	
	/**
	 * Wrapper twin of getHistAluno. getPreviousHistorico below takes the same (String, Integer,
	 * Long) list.
	 */
	public abstract HistAlunoData getHistAluno(	String anoLectivo, Integer instituicao, Long aluno) throws SQLException;

	public abstract void actualizaTotaisHistAluno(Integer instituicao, Long aluno) throws SQLException;
	
	/**
	 * A nine-argument totalAvaliacaoAluno in the auxiliary section filters by plans and pauta as
	 * well.
	 */
	public abstract long totalAvaliacaoAluno(int instituicao, long aluno, String anoLectivo, long disciplina, String epoca) throws SQLException;

	public abstract long totalAvaliacaoAluno(Integer instituicao, Long aluno, String anoLectivo, Long disciplina, String epoca) throws SQLException;

	public abstract HistAlunoData getPreviousHistorico(String anoLectivo, Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Returns a boolean for the same three keys as getPreviousHistorico.
	 */
	public abstract boolean hasHistoricoIngressoActual(String anoLectivo, Integer instituicao, Long aluno) throws SQLException;

	public abstract AlunoData getPaisFiscalAluno(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * Adds anoLectivo to the (instituicao, aluno) keys of getPaisFiscalAluno, and returns void.
	 */
	public abstract void updatePaisFiscal(Integer instituicao, Long aluno, String anoLectivo) throws SQLException;

	//SituaçãoProfissionalData
	
	public abstract ArrayList<SituacaoProfissionalData> getAllSituacoesProfissionais() throws SQLException;
	
	//TipoEstabelecimentoEnsinoData
	
	public abstract ArrayList<TipoEstEnsinoData> getAllTiposEstabelecimentoEnsino() throws SQLException;
	
	//QualitativaData
	
	public abstract ArrayList<QualitativaData> getAllQualitativa() throws SQLException;
	
	//ConfiguraçõesData
	
	public abstract Integer countAlunos(Integer instituicao, Long curso, String anoLectivo) throws SQLException;
	
	/**
	 * Returns an Integer wrapper, so unboxing a null result throws NullPointerException.
	 */
	public abstract Integer minAnoCurso(Integer curso, Integer ramo, Integer nrAnos) throws SQLException;
	
	public abstract LocalExameData getLocalExameByAluno(String anoLectivo, Integer instituicao, Long aluno) throws SQLException;

	
	//PeriodoData

	public abstract String getLastLectivo(Integer instituicao, Long aluno) throws SQLException;

	public abstract PeriodoData getPeriodoDateOfAnoLectivo() throws SQLException;

	
	//AlunoImagemData

	public abstract String getCodFreguesia(Integer instituicao, Long imagem, OrderByClause obj) throws SQLException;
	
	/**
	 * Returns the image as an InputStream. updateFotografia takes the same (instituicao, aluno)
	 * keys and isClear, with the stream in between.
	 */
	public abstract InputStream findFotografia(Integer instituicao, Long aluno, boolean isClear) throws SQLException;
	
	public abstract void updateFotografia(Integer instituicao, Long aluno, InputStream fotografia, boolean isClear) throws SQLException;

	/**
	 * getCodFreguesiaFr, getCodFreguesiaIng and getCodNatFreguesia share the parameter list
	 * (Integer, Long, OrderByClause) and each returns a single String.
	 */
	public abstract String getCodFreguesiaFr(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException;

	public abstract String getCodFreguesiaIng(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException;

	public abstract String getCodNatFreguesia(Integer instituicao, Long aluno, OrderByClause orderByClause) throws SQLException;

	public abstract ArrayList<String> findAllTruncatedMoradas() throws SQLException;

	/**
	 * Takes aluno before instituicao, the reverse of most lookups here. The Long and Integer types
	 * make a swap a compile error.
	 */
	public abstract String findTruncatedMoradaByAluno(Long aluno, Integer instituicao) throws SQLException;

	/**
	 * Returns a String, not a boolean, so callers test the returned value rather than a flag.
	 */
	public abstract String hasPendingFotografia(Integer instituicao, Long aluno) throws SQLException;

	/**
	 * id and estado are both Strings, so swapping them compiles silently.
	 */
	public abstract void updateFotografiaState(String id, String estado) throws SQLException;

	public abstract void deleteFotografiaPendente(Integer instituicao, Long aluno) throws SQLException;
	
	//Métodos auxiliares

	public abstract OrderByClause getNewOrderByClause(int tipo);

	/**
	 * Takes a primitive boolean tipo and a whole HistAlunoData record among its inputs.
	 */
	public abstract ArrayList<AvaliacaoTurmaData> getDisciplinasEpocaInscricao(Integer instituicao, Long aluno, String anoLectivo, Integer curso, Integer planoEstudos, boolean tipo, HistAlunoData historico) throws SQLException;

	public abstract ArrayList<AvaliacaoTurmaData> getAllAvaliacaoByCurso(String anoLectivo, String codigo_curso, String planoEstudos, boolean lancada, String periodoLectivo, String epoca) throws SQLException;

	/**
	 * Same keys as the seven-argument deletetAvaliacao, plus a java.sql.Connection supplied by the
	 * caller.
	 */
	public abstract void deletetAvaliacao(String anoLectivo, Long aluno, Integer curso, Integer plano, Integer ano, Integer semestre, String estado, Connection coneccao) throws SQLException;

	public abstract String getTipoInscricaoAluno(String anoLectivo, Long aluno, Long disciplina, String periodoLectivo) throws SQLException;

	/**
	 * notaPedido is a Float, so it can be null at the type level. Seven keys precede epoca and the
	 * note.
	 */
	public abstract void updateClassification(															Integer instituicao, String anoLectivo, Long aluno,
																										Integer curso, Integer planoEstudos, Integer ramoCurso, Long disciplina,
																										String epoca, Float notaPedido) throws SQLException;

	public abstract AvaliacaoAlunoData getAvaliacaoAluno(String anoLectivo, Integer instituicao, Long aluno, Long codigo_disciplina, String epoca,	Integer anoCurricular, Integer ramoEstudos) throws SQLException;
	
	/**
	 * All six parameters are Strings, including curso and disciplina, so a mis-ordered call
	 * compiles.
	 */
	public abstract AvaliacaoTurmaData getAvaliacaoTurma (	String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma, String epoca) throws SQLException;

	/**
	 * Nine-argument totalAvaliacaoAluno, taking several plans as an Integer array and ending with
	 * a String pauta.
	 */
	public abstract long totalAvaliacaoAluno( Integer instituicao, Long aluno, String anoLectivo, String periodoLectivo, Integer curso, Integer[] planos,
				 									String epoca, Long disciplina, String pauta ) throws SQLException;

	/**
	 * avaliacoes is a String-to-String map passed in beside the usual keys. Its entry format is
	 * not fixed by the signature.
	 */
	public abstract ArrayList<AvaliacaoAlunoData> getAvaliacaoAluno(String anoLectivo, HashMap<String, String> avaliacoes, Integer instituicao, Long aluno, Integer curso, Integer plano)
			throws SQLException;

	/**
	 * Takes the same sixteen filters, in order, as getAlunosComExames below, without the
	 * OrderByClause, and returns Integer. turma is a Long here.
	 */
	public abstract Integer countAlunosComExames(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Integer ramo, Integer ano, Integer semestre, String pauta, String estado, String epoca,
			Long aluno, Long disciplina, Long turma, String tipoInscricao, String nome, String apelido) throws SQLException;

	public abstract ArrayList<AlunoData> getAlunosComExames(String anoLectivo, String periodoLectivo, Integer instituicao, Integer curso, Integer ramo, Integer ano, Integer semestre, String pauta, String estado, String epoca,  Long aluno, Long disciplina, Long turma,
			String tipoInscricao, String nome, String apelido,  OrderByClause orderByClause) throws SQLException;

	public abstract void insertDocumentosAluno(DocumentosAlunoData documentos) throws SQLException;
	
	/**
	 * The five-argument overload adds a primitive boolean isImpresso to these four keys.
	 */
	public abstract DocumentosAlunoData getDocumentosAlunoById(String ano, Long aluno, Integer instituicao, String epoca) throws SQLException;

	public abstract DocumentosAlunoData getDocumentosAlunoById(String ano, Long aluno, Integer instituicao, String epoca, boolean isImpresso) throws SQLException;

	public abstract void updateDocumentosAluno(DocumentosAlunoData documentos) throws SQLException;

	/**
	 * Takes the same five-String list as getAlunosByTurmaUnica, in the same order.
	 */
	public abstract ArrayList<TurmaData> getTurmasByTurmaUnica(String anoLectivo, String periodoLectivo, String curso, String disciplina, String turma) throws SQLException;

	
	/**
	 * lancada is a primitive boolean, as in getAllAvaliacaoByCurso, so it must always be given.
	 */
	public abstract ArrayList<AvaliacaoTurmaData> getEpocasAvaliacaoByCurso(String anoLectivo, String periodoLectivo, String curso, boolean lancada) throws SQLException;
	
	public abstract ArrayList<AvaliacaoTurmaData> getEpocasAvaliacaoAvailable(String anoLectivo, String periodoLectivo, String curso) throws SQLException;
	
	public abstract ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplinaTurma(	Integer instituicao, String anoLectivo, String periodoLectivo, String turma, boolean ativo) throws SQLException;
	
	public abstract ArrayList<AvaliacaoTurmaData> getAvaliacoesByCursoTurma(String instituicao, String periodoLectivo, String curso, String plano, String disciplina, String anoLectivo, String epoca) throws SQLException;
	
	/**
	 * disciplina is passed as a String here, unlike the Long codes used elsewhere.
	 */
	public abstract ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplina(String disciplina, boolean lancada) throws SQLException;

	public abstract void updateEpocaById(EpocaAvaliacaoData epoca) throws SQLException;

	/**
	 * Seventeen parameters, ending with a String orderBy instead of an OrderByClause. plano is a
	 * Long here.
	 */
	public abstract ArrayList<TurmaData> getTurmasDisciplina(	String anoLectivo, String periodoLectivo,
			Long codigo_disciplina, Integer curso, Long plano, String tipoDisciplina,
			String epoca, String pautaLancada, Integer anoCurricular, Integer semestreCurricular,
			Integer turma, Integer instituicao, Long nrmec, String estado, String nProprio, String nApelido,
			String orderBy) throws SQLException;

	//TurmaData
	
	public abstract ArrayList<TurmaData> findTurmasVagasDisciplina(String anoLectivo, String periodoLectivo, Long codigo_disciplina, String codigo_curso, String planoEstudos, String tipoDisciplina,
			Integer instituicao, Long aluno, String epoca, String pautaLancada, String estado, String docente, String sala, String dia, String hora, String nProprio, String nApelido, String contribuinte, String anocurricular,
			String semestre, Integer regras, Integer turma, String Maior_Menor) throws SQLException;

	public abstract Long getTotalTotalCiclosDisciplina(int curso, int estado, int ramo) throws SQLException;

	/**
	 * Wrapper twin of getTotalTotalCiclosDisciplina. Both return a Long wrapper.
	 */
	public abstract Long getTotalTotalCiclosDisciplina(Integer curso, Integer estado, Integer ramo) throws SQLException;

	public abstract Long countRamosCursoPlanoDisciplina(int curso, int estado, long codDisc) throws SQLException;
	
	/**
	 * Wrapper twin. codDisc is long/Long, while curso and estado are int/Integer.
	 */
	public abstract Long countRamosCursoPlanoDisciplina(Integer curso, Integer estado, Long codDisc) throws SQLException;

	public abstract long countRamosPlanoNome(int curso, int ramo, String nome) throws SQLException;

	/**
	 * Wrapper twin of countRamosPlanoNome. countRamosPlano below drops the nome filter.
	 */
	public abstract long countRamosPlanoNome(Integer curso, Integer ramo, String nome) throws SQLException;

	public abstract long countRamosPlano(int curso, int ramo) throws SQLException;
	
	public abstract long countRamosPlano(Integer curso, Integer ramo) throws SQLException;

	public abstract Long countCursosPlanosDisciplina(long codigo_disciplina) throws SQLException;
	
	/**
	 * Wrapper twin. An Integer argument cannot reach it because Java does not convert Integer to
	 * Long; it resolves to the long form through unboxing and widening.
	 */
	public abstract Long countCursosPlanosDisciplina(Long codigo_disciplina) throws SQLException;

	public abstract Long countCiclosAreas(int curso, int ramo, int classe) throws SQLException;
	
	/**
	 * Wrapper twin of countCiclosAreas. Both return a Long wrapper.
	 */
	public abstract Long countCiclosAreas(Integer curso, Integer ramo, Integer classe) throws SQLException;

	public abstract Long countDiscipOptByGrupo(int curso, long grupo, String tipoRegra, String tipoDisciplina) throws SQLException;

	/**
	 * Takes the first four filters of the matching getDiscipOptByGrupo, without disciplina, order
	 * or anoLectivo.
	 */
	public abstract Long countDiscipOptByGrupo(Integer curso, Long grupo, String tipoRegra, String tipoDisciplina) throws SQLException;

	/**
	 * Takes the same ten filters, in order, as getListaDisciplinasArea below, without the
	 * OrderByClause. curso is a Long here.
	 */
	public abstract long getTotalListaDisciplinasArea(	String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos,
			Integer semestreCurricular, Integer anoCurricular, Integer areaCientifica, String turno,
			Integer instituicao, String numeroEpoca) throws SQLException;

	public abstract ArrayList<PlanDiscData> getListaDisciplinasArea(	String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos,
			Integer semestreCurricular, Integer anoCurricular, Integer areaCientifica, String turno,
			Integer instituicao, String numeroEpoca, OrderByClause ordenacao) throws SQLException;

	public abstract ArrayList<PlanAreaData> getListaPlanArea(long codigo_curso, int planoEstudos, int ramoEstudos, int areaCientifica) throws SQLException;
	/**
	 * Wrapper twin of getListaPlanArea. codigo_curso is long/Long here.
	 */
	public abstract ArrayList<PlanAreaData> getListaPlanArea(Long codigo_curso, Integer planoEstudos, Integer ramoEstudos, Integer areaCientifica) throws SQLException;

	/**
	 * In this pair the wrapper form is declared first. Both take anoLectivo last.
	 */
	public abstract PlanAreaData getPlanArea(Integer curso, Integer plano, Integer anocurr, Integer cadeira_rama, String anoLectivo) throws SQLException;
	public abstract PlanAreaData getPlanArea(int curso, int plano, int anocurr, int cadeira_rama, String anoLectivo) throws SQLException;

	public abstract ArrayList<PlanDiscData> getAgrupaListaDisciplinasArea(	String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos,
			Integer anoCurricular, Integer areaCientifica) throws SQLException;
	/**
	 * Primitive twin of the method above, declared second.
	 */
	public abstract ArrayList<PlanDiscData> getAgrupaListaDisciplinasArea(	String anoLectivo, long curso, int planoEstudos, int ramoEstudos,
			int anoCurricular, int areaCientifica) throws SQLException;

	/**
	 * Takes codRegime where its sibling methods take a ramo.
	 */
	public abstract ArrayList<PlanDiscData> getAgrupaListaDisciplinas(	String anoLectivo, Long curso, Integer planoEstudos,
			Integer semestreCurricular, Integer anoCurricular, String codRegime) throws SQLException;	

	/**
	 * Takes the same nine filters, in order, as getListaDisciplinas below, without the
	 * OrderByClause. That getListaDisciplinas returns PlanDiscData and differs in arity from the
	 * seven-argument DisciplinaData versions.
	 */
	public abstract long getTotalDisciplinas(	String anoLectivo, Long curso, Integer planoEstudos, Integer ramo,
			Integer semestreCurricular, Integer anoCurricular, String turno,Integer instituicao, String numeroEpoca) throws SQLException;

	public abstract ArrayList<PlanDiscData> getListaDisciplinas(	String anoLectivo, Long curso, Integer planoEstudos, Integer ramo,
			Integer semestreCurricular, Integer anoCurricular, String turno,Integer instituicao, String numeroEpoca,
			OrderByClause ordenacao) throws SQLException;

	public abstract ArrayList<PlanDiscData> getAgrupaListaRamosDisciplinas(	String anoLectivo, long curso, int planoEstudos, int ramoEstudos,
																		int anoCurricular) throws SQLException;

	/**
	 * Wrapper twin of getAgrupaListaRamosDisciplinas. curso is Long, while the other keys are
	 * Integer.
	 */
	public abstract ArrayList<PlanDiscData> getAgrupaListaRamosDisciplinas(String anoLectivo, Long curso, Integer planoEstudos, Integer ramoEstudos,
			Integer anoCurricular) throws SQLException;

	
	//TurmaUnicaData
	
	public abstract long countNumOfTurmasUnicas(	String instituicao, String periodoLectivo, String curso,
			String disciplina, String turma) throws SQLException;

	/**
	 * countNumOfTurmasUnicas above filters by instituicao, periodoLectivo, curso, disciplina and
	 * turma, while this method takes anoLectivo and no curso. One argument list does not fit both.
	 */
	public abstract ArrayList<TurmaUnicaData> getTurmasUnicas(	String anoLectivo, String periodoLectivo,	String instituicao,
			String disciplina,	String turma, OrderByClause orderByClause) throws SQLException;
	
/**
 * Returns PrecedenciasData rather than InscricaoData. pautaLancada and estado are Strings taken
 * after the numeric keys.
 */
public abstract ArrayList<PrecedenciasData> getInscricoesComPrecedenciasInvalidas(	String anoLectivo, String periodoLectivo,	Integer instituicao, Integer curso,	
		Integer planoEstudos, Long aluno, Integer semestre, String pautaLancada, String estado) throws SQLException;	
	
	//RegimeEstudoData
	
	public abstract ArrayList<RegimeEstudoData> getAllActiveRegimosEstudo(String anoLectivo) throws SQLException;

	/**
	 * tipoRegime and anoLectivo are both Strings, so a swapped call compiles.
	 */
	public abstract RegimeEstudoData getRegimeEstudoById(String tipoRegime, String anoLectivo) throws SQLException;
	
	
	//BolsasData
	
	public abstract ArrayList<BolsasData> getBolsasAlunoId(	Integer instituicao, Long identificacao,
			OrderByClause orderByClause) throws SQLException;
	
	//DuraçãoData
	
	public abstract ArrayList<DuracaoData> getListaDuracoes() throws SQLException;
	
	/**
	 * Returns PlanDiscData, not DuracaoData, for three Integer keys.
	 */
	public abstract ArrayList<PlanDiscData> getDuracaoesInscricaoPlano(Integer curso, Integer nivelEstudos, Integer ramoEstudos) throws SQLException;
	
	//Métodos auxiliares

	public abstract ArrayList<InscricaoData> getDisciplinasInscritas(	Integer instituicao, Long identificacao, String anoLectivo,
			String periodoLectivo) throws SQLException;
	
}
