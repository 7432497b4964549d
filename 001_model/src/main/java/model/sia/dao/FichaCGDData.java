package model.sia.dao;

import java.sql.SQLException;

import model.cse.dao.AlunoData;
import model.cse.dao.CursoData;
import model.pdf.dao.PdfData;
import model.siges.dao.DistritoConcelhoFreguesiaData;
import model.siges.dao.InstituicaoData;
import model.siges.dao.NacionalidadesData;
import model.siges.dao.SIGESFactoryHome;

import org.apache.commons.lang.StringUtils;

import pt.digitalis.cgd.CGDISConfigurations;
import pt.digitalis.cgd.rgpd.CGDConsentStatus;
import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.model.sql.GenericBeanAttributes;
import pt.digitalis.dif.model.sql.SQLDataSet;
import pt.digitalis.dif.model.sql.SQLDialect;
import pt.digitalis.siges.model.ISIGESInstance;
import pt.digitalis.siges.model.data.cse.TableGrausCurso;
import pt.digitalis.siges.model.data.cse.TableSitProf;
import pt.digitalis.utils.common.PhoneNumberBean;
import pt.digitalis.utils.common.PhoneUtils;

import util.dateutils.DateConverter;

public class FichaCGDData extends PdfData {
	
	private static final String EXPORT_ID_CGD_DEFAULT_IDENTIFICACAO_INDIVIDUO = "2";
	private static final String EXPORT_ID_CGD_DEFAULT_ID_BANCARIA = "1";
	private static final String EXPORT_ID_CGD_DEFAULT_CODIGO_ALUNO = "3";
	private String anoCurricular;
	private Boolean autorizoConsentimentoDadosPessoais;
	private String bFiscal;
	private String cartaoISIC;
	private String cdBolsaEsutdo;
	private String cdCaixaDirecta;
	private String cdCartaoCUP;
	private String cdCartaoDeb;
	private String cdDeslocado;
	private String cdEstadoCivil;
	private String cdEstEnsino;
	private String cdEstudadanteTrabalhador;
	private String cdGrauEnsino;
	private String cdOficial;
	private String cdOpcBancaria;
	private String cdPaisFiscal;
	private String cdSitProfissional;
	private String cdTipoId;
	private String cdTrabalhoConta;
	private String codeEstadoCivilNumber;
	private String codeGrauEnsino;
	private String concelho;
	private String concelhoMoradaSecundaria;
	private String cpPosta;
	private String cpPostaMoradaSecundaria;
	private String Curso;
	private String descCpPostal;
	private String descCpPostalMoradaSecundaria;
	private String descSituacaoProfissionalAluno;
	private String dicContaExtrato;
	private String dicDepositoOrdem;
	private String distrito;
	private String distritoMoradaSecundaria;
	private String docFiscal;
	private String dsPaisFiscal;
	private String dtFim;
	private String dtInicio;
	private String dtNascimento;
	private String dtValBI;
	private String email;
	private String entEmi;
	private String entidadePatronal;
	private String establEnsino;
	private String fimCurso;
	private String finCaixaISIC;
	private String finCartaoCaixaISIC;
	private String finCGACPS;
	private String finContaExtrato;
	private String finContaPoupanca;
	private String finDepositoOrdem;
	private String freguesia;
	private String freguesiaMoradaSecundaria;
	private String group;
	private String IES;
	private String iniCurso;
	private String localidade;
	private String localidadeMoradaSecundaria;
	private String memberCategory;
	private String memberNumber;
	private String morada;
	private String moradaMoradaSecundaria;
	private String nacionalidade;
	private String nacionalidadeISOCode;
	private String natConcelho;
	private String natFreguesia;
	private String naturalidadeDistrito;
	private String naturalidadePais;
	private String nmMae;
	private String nmPai;
	private String nomeAluno;
	private String nomeCartaoISIC;
	private String nomeIntAluno;
	private String novoDsPaisFiscal;
	private String nrAluno;
	private String nrBI;
	private String nrContrib;
	private String nrMembro;
	private String paisFiscalISOCode;
	private String paisISOCode;
	private String paisMoradaSecudaria;
	private String paisMoradaSecundariaISO;
	private String paisResidencia;
	private String paisResidenciaISO;
	private String profissao;
	private String sexo;
	private String subCpPostal;
	private String subCpPostalMoradaSecundaria;
	private String telefone;
	private String telefoneIndicativoPais;
	private String telemovel;
	private String telemovelIndicativoPais;
	private String trabalhoContaDesc;

	public FichaCGDData() {
		
	}
	
	public FichaCGDData(AlunoData dadosAluno, CursoData curso, String nomeInstituicao, String oficialInstituicao, String getBaseNrMembro, String grau , String anoSemestre, CGDConsentStatus consentStatus) {
		
		try {
			
			if ( consentStatus.isActive() ) {
				
				ISIGESInstance sigesInstance = ( (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation( ISIGESInstanceInitializer.class ) ).getSIGESInstance( null );

				this.setAutorizoConsentimentoDadosPessoais( consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos() );
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo1DadosBasicos() ) {
					
					this.setNomeIntAluno( dadosAluno.getNmAlunoInt() );
					this.setNomeAluno( dadosAluno.getNome() );
					this.setNacionalidade( dadosAluno.getCdNacionaForm() );
					
					try {
						this.setNacionalidadeISOCode( SIGESFactoryHome.getFactory().getNacionalidadeById( new Integer( dadosAluno.getCdNaciona() ) ).getISO() );
					} catch ( NumberFormatException e ) {
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
					
					if ( dadosAluno.getCdPaisFiscal() != null && new Integer( dadosAluno.getCdPaisFiscal() ) < 500000 ) {
						this.setDsPaisFiscal( "PORTUGAL" );
						this.setPaisFiscalISOCode( "PT" );
					} else {
											
						if ( dadosAluno.getCdPaisFiscal() != null ) {
							try { 
								
								NacionalidadesData paisFiscalData = SIGESFactoryHome.getFactory().getNacionalidadeById( Integer.parseInt( dadosAluno.getCdPaisFiscal() ) ); 
								String paisFiscal = paisFiscalData.getDsPais();
								if ( paisFiscal != null ) {
									this.setDsPaisFiscal( paisFiscal  );
									this.setPaisFiscalISOCode( paisFiscalData.getISO() );
								}
								
							} catch ( Exception e ) {
								
							}
						}
						
					}
					
					String formatedDate = DateConverter.changesStringFormat( dadosAluno.getDtNascimento(), "dd-MM-yyyy", "yyyy/MM/dd" );
					this.setDtNascimento( formatedDate );
					
					
					this.setNrContrib( dadosAluno.getNrContrib() );
					this.setNrBI( StringUtils.left( dadosAluno.getNrBi(), 10 ) );
					this.setCurso( curso.getNmCurso() );
					
					if ( curso.getNmCurso().length() > 23 ) {
						//if the curso name is more than 23 characters long, it must be exported with the allowed 23 characters
						
						String cursoDesc = curso.getNmCurAbr();
						if ( StringUtils.isNotEmpty( cursoDesc ) && cursoDesc.length() <= 23 ) {
							//If the CSE_T_CURSO.NM_CUR_ABR is not empty and has at most 23 characters it can be exported
							this.setCurso( cursoDesc );
						}
						
						if ( StringUtils.isEmpty( cursoDesc ) ) {
							//CSE_T_CURSO.NM_CUR_ABR	is null
							this.setCurso( pt.digitalis.utils.common.StringUtils.abbreviateMiddle( curso.getNmCurso(),  ".", 23 ) );
							
						}
						
					}

					this.setEstablEnsino( curso.getDsInstituic() );
					
					if ( StringUtils.isNotEmpty( curso.getDsInstituic() ) &&  curso.getDsInstituic().length() > 42 ) {
						
						InstituicaoData instituicao = SIGESFactoryHome.getFactory().getInstituicao( new Integer( curso.getCdInstituic() ) );
						if ( StringUtils.isNotEmpty( instituicao.getDsInstAbr() ) &&  instituicao.getDsInstAbr().length() <= 42) {
							
							this.setEstablEnsino( instituicao.getDsInstAbr() );
							
						} else {
						
							this.setEstablEnsino( pt.digitalis.utils.common.StringUtils.abbreviate( instituicao.getDsInstituic(), 42 ) );
							
						}
					}
					
					String onlyDigit = "^\\d{0,9}$";
					if ( StringUtils.isNotEmpty( curso.getCodOficial() ) ) {
						if ( curso.getCodOficial().matches( onlyDigit ) )
							this.setCdOficial( curso.getCodOficial() );
					} else {
						this.setCdOficial( curso.getCdCurso() );
					}
					
					if ( curso.getCdEstEnsino() != null ) {
						if ( curso.getCdEstEnsino().matches( onlyDigit ) )
							this.setCdEstEnsino( curso.getCdEstEnsino() );
					} else {
						this.setCdEstEnsino( curso.getCdInstituic() );
					}
								
					String nrMembro = "";

					String SQL = " SELECT EXPORT_ID_CGD_DEFAULT FROM CSE.T_CONFIG_CSE ";
					
					SQLDataSet sqlDataset = new SQLDataSet( sigesInstance.getSession(), SQL, SQLDialect.ORACLE );

					GenericBeanAttributes exportIdCgdDefaulGeneric = (GenericBeanAttributes)sqlDataset.query().singleValue();
					String exportIdCgdDefault = EXPORT_ID_CGD_DEFAULT_ID_BANCARIA;
					
					if( exportIdCgdDefaulGeneric != null ) {
						exportIdCgdDefault = StringUtils.defaultString( exportIdCgdDefaulGeneric.getAttributeAsString( "EXPORT_ID_CGD_DEFAULT" ), EXPORT_ID_CGD_DEFAULT_ID_BANCARIA );
					}
					
					if ( exportIdCgdDefault.equals( EXPORT_ID_CGD_DEFAULT_ID_BANCARIA ) ) {
						nrMembro = dadosAluno.getIdentificacaoBancaria();
					} else if ( exportIdCgdDefault.equals( EXPORT_ID_CGD_DEFAULT_IDENTIFICACAO_INDIVIDUO ) ) {
						nrMembro = dadosAluno.getNrBi(); 		
					} else if ( exportIdCgdDefault.equals( EXPORT_ID_CGD_DEFAULT_CODIGO_ALUNO ) ) {
						nrMembro = dadosAluno.getCdAluno();
					} else {
						nrMembro = dadosAluno.getCdAluno(); 
					}
					
					// member number is limited to 10 characters
					if ( nrMembro != null && nrMembro.length() > 10 ) {
						nrMembro = nrMembro.substring( 0 , 10 );
					}
					
					this.setNrMembro( nrMembro );
					
					this.setNrAluno( dadosAluno.getCdAluno() );			
											
					this.setAnoCurricular( anoSemestre );
					
					this.setCdGrauEnsino( curso.getCdGrau1Form() );
					this.setCodeGrauEnsino( curso.getCdGrau1() );
					
					if (StringUtils.isNotEmpty( curso.getCdGrau1Form() ) && curso.getCdGrau1Form().length() > 12 ) {
						TableGrausCurso tbGrauCurso = sigesInstance.getCSE().getTableGrausCursoDataSet().get( curso.getCdGrau1() );
						if ( StringUtils.isNotEmpty( tbGrauCurso.getDescAbrevGrau() ) && tbGrauCurso.getDescAbrevGrau().length() <= 12  ) {
							this.setCdGrauEnsino( tbGrauCurso.getDescAbrevGrau() );
						} else { 
							this.setCdGrauEnsino( pt.digitalis.utils.common.StringUtils.abbreviate( tbGrauCurso.getDescGrau(), 12 ) );
						}
					}
				}

				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEMail() ) {
					this.setEmail( dadosAluno.getDsEmail() );		
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoSexo() ) {
					this.setSexo( dadosAluno.getCdSexo() );				
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodFinancas() ) {
					this.setBFiscal( dadosAluno.getCdBfiscal() );					
				}

				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEstadoCivil() ) {
					this.setCdEstadoCivil( dadosAluno.getCdCivilForm() );				
					this.setCodeEstadoCivilNumber( dadosAluno.getCdCivil() );				
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEntidadeEmissoraPaisDocumentoIdentificacao() ) {
					this.setEntEmi( dadosAluno.getCdArqBiForm() );			
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoValidoDocumentoIdentificacao() ) {
					String formatedDate = DateConverter.changesStringFormat( dadosAluno.getDtValidadeBi(), "dd-MM-yyyy", "yyyy/MM/dd" );
					this.setDtValBI( formatedDate );				
				}

				this.setCdTipoId( dadosAluno.getCdTipoId() );
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNomePai() ) {
					this.setNmPai( dadosAluno.getNmPai() );					
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNomeMae() ) {
					this.setNmMae( dadosAluno.getNmMae() );					
				}

				this.setFinCaixaISIC( CGDISConfigurations.getInstance().getFinCaixaISIC() );
				this.setFinCartaoCaixaISIC( CGDISConfigurations.getInstance().getFinCartaoCaixaISIC() );
				this.setFinCGACPS( CGDISConfigurations.getInstance().getFinCGACPS() );
				this.setFinContaExtrato( CGDISConfigurations.getInstance().getFinContaExtrato() );
				this.setDicContaExtrato( CGDISConfigurations.getInstance().getDicContaExtrato() );
				this.setFinContaPoupanca( CGDISConfigurations.getInstance().getFinContaPoupanca() );
				this.setFinDepositoOrdem( CGDISConfigurations.getInstance().getFinDepositoOrdem() );
				this.setDicDepositoOrdem( CGDISConfigurations.getInstance().getDicDepositoOrdem() );
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNaturalidadePais() ) {
					if ( dadosAluno.getCdNatural() != null && new Integer( dadosAluno.getCdNatural() ) < 500000 ) {
						this.setNaturalidadePais( "PORTUGAL" );
						this.setPaisISOCode( "PT" );
					} else {
											
						if ( dadosAluno.getCdNatural() != null ) {
							try {
								DistritoConcelhoFreguesiaData distritoFreguesia = SIGESFactoryHome.getFactory().getPaisByCdNatural( new Integer( dadosAluno.getCdNatural() ) );
								if ( distritoFreguesia != null ) {
									this.setNaturalidadePais( distritoFreguesia.getDsNatural()  );
									this.setPaisISOCode( distritoFreguesia.getISO() );
								}
							} catch ( Exception e ) {
								
							} 
						}
						
					}
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNaturalidadeDistrito() ) {
					this.setNaturalidadeDistrito( dadosAluno.getDescDistritoNat() );					
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNaturalidadeFreguesia() ) {
					this.setNatFreguesia( dadosAluno.getDescFreguesiaNat() );					
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoNaturalidadeConcelho() ) {
					this.setNatConcelho( dadosAluno.getDescConcelhoNat() );
				}
				
				PhoneNumberBean phoneNumber = PhoneUtils.processPhoneNumberToBean( dadosAluno.getNrTelefone(), CGDISConfigurations.getInstance().getIndicativoTelefonicoDefault() );
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPaisTelefone() ) {
					this.setTelefoneIndicativoPais( phoneNumber.getCountryCodeWithPlusSign() );					
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTelefone() ) {
					this.setTelefone( phoneNumber.getPhoneNumber() );
				}
				
				phoneNumber =PhoneUtils.processPhoneNumberToBean( dadosAluno.getNrTelemovel(), CGDISConfigurations.getInstance().getIndicativoTelefonicoDefault() );
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPaisTelemovel() ) {
					this.setTelemovelIndicativoPais(phoneNumber.getCountryCodeWithPlusSign() );		
				}				
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoTelefone() ) {
					this.setTelemovel( phoneNumber.getPhoneNumber() );		
				}
				
				if ( StringUtils.isNotEmpty( dadosAluno.getCdSitProfAlun() ) &&  consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoSituacaoSocioProfissional() ) {
					
					TableSitProf situacaoProfissional = sigesInstance.getCSE().getTableSitProfDataSet().get( dadosAluno.getCdSitProfAlun() );
					if( situacaoProfissional != null ) {       				
						this.setDescSituacaoProfissionalAluno( situacaoProfissional.getDescSitProf() );
					}
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia() ) {
					this.setMorada( dadosAluno.getDsMorada() );					
				} 
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoLocalidade() ) {
					this.setLocalidade( dadosAluno.getCdPostalForm() );			
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodigoPostal() ) { 
					this.setCpPosta( dadosAluno.getCdPostal() );
					this.setSubCpPostal( dadosAluno.getCdSubPos() );
					this.setDescCpPostal( dadosAluno.getCdPostalForm() );
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoDistrito() ) {
					this.setDistrito( dadosAluno.getDescDistrito() );
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoConcelho() ) {
					this.setConcelho( dadosAluno.getDescConcelho() );					
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoFreguesia() ) {
					this.setFreguesia( dadosAluno.getDescFreguesia() );					
				}
				
				NacionalidadesData paisMoradaPrincipal = StringUtils.isNotEmpty( dadosAluno.getCdPaisMorada() ) ? SIGESFactoryHome.getFactory().getNacionalidadeById(Integer.parseInt(dadosAluno.getCdPaisMorada())) : null;
				if ( paisMoradaPrincipal != null && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPais() ) {
					this.setPaisResidencia(paisMoradaPrincipal.getDsNacionalidade());
					this.setPaisResidenciaISO(paisMoradaPrincipal.getISO());
				}
				
				if("S".equals(dadosAluno.getCdDeslocado())){
					NacionalidadesData paisMoradaSecundaria = SIGESFactoryHome.getFactory().getNacionalidadeById(Integer.parseInt(dadosAluno.getCdPaisMorFer()));
				
					if(!"P".equals(dadosAluno.getMoradaCorreio())) {
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia() ) {
							this.setMorada(dadosAluno.getDsMoradaFr());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoLocalidade() ) {
							this.setLocalidade(dadosAluno.getCdPostalFrForm());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodigoPostal() ) {
							this.setCpPosta(dadosAluno.getCdPostFr());
							this.setSubCpPostal(dadosAluno.getCdSubPosFr());
							this.setDescCpPostal(dadosAluno.getCdPostalFrForm());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoDistrito() ) {
							this.setDistrito( dadosAluno.getDescDistritoFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoConcelho() ) {
							this.setConcelho( dadosAluno.getDescConcelhoFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoFreguesia() ) {
							this.setFreguesia( dadosAluno.getDescFreguesiaFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPais() ) {
							this.setPaisResidencia( paisMoradaSecundaria.getDsNacionalidade() );
							this.setPaisResidenciaISO( paisMoradaSecundaria.getISO() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaMorada() ) {
							this.setMoradaMoradaSecundaria(dadosAluno.getDsMorada() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaLocalidade() ) { 
							this.setLocalidadeMoradaSecundaria( dadosAluno.getCdPostalForm() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaCodigoPostal() ) {
							this.setCpPostaMoradaSecundaria(dadosAluno.getCdPostal());
							this.setSubCpPostalMoradaSecundaria(dadosAluno.getCdSubPos());
							this.setDescCpPostalMoradaSecundaria(dadosAluno.getCdPostalForm()); 
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaDistrito() ) {
							this.setDistritoMoradaSecundaria(dadosAluno.getDescDistrito());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaConcelho() ) {
							this.setConcelhoMoradaSecundaria(dadosAluno.getDescConcelho());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaFreguesia() ) { 
							this.setFreguesiaMoradaSecundaria( dadosAluno.getDescFreguesia() );
						}
						
						if ( paisMoradaPrincipal != null && consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaResidenciaPais() ) {
							this.setPaisMoradaSecundaria( paisMoradaPrincipal.getDsNacionalidade() );
							this.setPaisMoradaSecundariaISO( paisMoradaPrincipal.getISO() );
						}
					}else{		
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia() ) {
							this.setMoradaMoradaSecundaria(dadosAluno.getDsMoradaFr());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoLocalidade() ) {
							this.setLocalidadeMoradaSecundaria(dadosAluno.getCdPostalFrForm());
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoCodigoPostal() ) {
							this.setCpPostaMoradaSecundaria(dadosAluno.getCdPostFr());
							this.setSubCpPostalMoradaSecundaria(dadosAluno.getCdSubPosFr());
							this.setDescCpPostalMoradaSecundaria(dadosAluno.getCdPostalFrForm());
						}
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoDistrito() ) {
							this.setDistritoMoradaSecundaria( dadosAluno.getDescDistritoFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoConcelho() ) {
							this.setConcelhoMoradaSecundaria( dadosAluno.getDescConcelhoFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoFreguesia() ) { 
							this.setFreguesiaMoradaSecundaria( dadosAluno.getDescFreguesiaFerias() );
						}
						
						if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoPais() ) {
							this.setPaisMoradaSecundaria( paisMoradaSecundaria.getDsNacionalidade() );
							this.setPaisMoradaSecundariaISO( paisMoradaSecundaria.getISO() );
						}
					
					}
				}
								
				this.setDtInicio( "" );					
				this.setDtFim( "" );							
				this.setIniCurso( "" );						

				this.setFimCurso( "" );					

				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoProfissao() ) {
					this.setProfissao( dadosAluno.getCdProfissaoForm() );				
				}
				
				if ( consentStatus.getDadosPessoaisData().getAutorizo2DadosIdentificacaoEntidadePatronal() ) {
					this.setEntidadePatronal( dadosAluno.getCdEntidPatrForm() );					
				}
	
			}
				
		} catch ( Exception e ) {
			e.printStackTrace();
			throw new RuntimeException( e );
		}

	}
	
	/**
	 * @return the anoCurricular
	 */
	public String getAnoCurricular() {
		return anoCurricular;
	}

	/**
	 * @param anoCurricular the anoCurricular to set
	 */
	public void setAnoCurricular(String anoCurricular) {
		this.anoCurricular = anoCurricular;
	}

	/**
	 * @return the autorizoConsentimentoDadosPessoais
	 */
	public Boolean getAutorizoConsentimentoDadosPessoais() {
		return autorizoConsentimentoDadosPessoais;
	}

	/**
	 * @param autorizoConsentimentoDadosPessoais the autorizoConsentimentoDadosPessoais to set
	 */
	public void setAutorizoConsentimentoDadosPessoais(
			Boolean autorizoConsentimentoDadosPessoais) {
		this.autorizoConsentimentoDadosPessoais = autorizoConsentimentoDadosPessoais;
	}

	/**
	 * @return the bFiscal
	 */
	public String getBFiscal() {
		return bFiscal;
	}

	/**
	 * @param fiscal the bFiscal to set
	 */
	public void setBFiscal(String fiscal) {
		bFiscal = fiscal;
	}

	/**
	 * @return the cartaoISIC
	 */
	public String getCartaoISIC() {
		return cartaoISIC;
	}

	/**
	 * @param cartaoISIC the cartaoISIC to set
	 */
	public void setCartaoISIC(String cartaoISIC) {
		this.cartaoISIC = cartaoISIC;
	}

	/**
	 * @return the cdBolsaEsutdo
	 */
	public String getCdBolsaEsutdo() {
		return cdBolsaEsutdo;
	}

	/**
	 * @param cdBolsaEsutdo the cdBolsaEsutdo to set
	 */
	public void setCdBolsaEsutdo(String cdBolsaEsutdo) {
		this.cdBolsaEsutdo = cdBolsaEsutdo;
	}

	/**
	 * @return the cdCaixaDirecta
	 */
	public String getCdCaixaDirecta() {
		return cdCaixaDirecta;
	}

	/**
	 * @param cdCaixaDirecta the cdCaixaDirecta to set
	 */
	public void setCdCaixaDirecta(String cdCaixaDirecta) {
		this.cdCaixaDirecta = cdCaixaDirecta;
	}

	/**
	 * @return the cdCartaoCUP
	 */
	public String getCdCartaoCUP() {
		return cdCartaoCUP;
	}

	/**
	 * @param cdCartaoCUP the cdCartaoCUP to set
	 */
	public void setCdCartaoCUP(String cdCartaoCUP) {
		this.cdCartaoCUP = cdCartaoCUP;
	}

	/**
	 * @return the cdCartaoDeb
	 */
	public String getCdCartaoDeb() {
		return cdCartaoDeb;
	}

	/**
	 * @param cdCartaoDeb the cdCartaoDeb to set
	 */
	public void setCdCartaoDeb(String cdCartaoDeb) {
		this.cdCartaoDeb = cdCartaoDeb;
	}

	/**
	 * @return the cdDeslocado
	 */
	public String getCdDeslocado() {
		return cdDeslocado;
	}

	/**
	 * @param cdDeslocado the cdDeslocado to set
	 */
	public void setCdDeslocado(String cdDeslocado) {
		this.cdDeslocado = cdDeslocado;
	}

	/**
	 * @return the cdEstEnsino
	 */
	public String getCdEstEnsino() {
		return cdEstEnsino;
	}

	/**
	 * @param cdEstEnsino the cdEstEnsino to set
	 */
	public void setCdEstEnsino(String cdEstEnsino) {
		this.cdEstEnsino = cdEstEnsino;
	}

	/**
	 * @return the cdEstadoCivil
	 */
	public String getCdEstadoCivil() {
		return cdEstadoCivil;
	}

	/**
	 * @param cdEstadoCivil the cdEstadoCivil to set
	 */
	public void setCdEstadoCivil(String cdEstadoCivil) {
		this.cdEstadoCivil = cdEstadoCivil;
	}

	/**
	 * @return the cdEstudadanteTrabalhador
	 */
	public String getCdEstudadanteTrabalhador() {
		return cdEstudadanteTrabalhador;
	}

	/**
	 * @param cdEstudadanteTrabalhador the cdEstudadanteTrabalhador to set
	 */
	public void setCdEstudadanteTrabalhador(String cdEstudadanteTrabalhador) {
		this.cdEstudadanteTrabalhador = cdEstudadanteTrabalhador;
	}

	/**
	 * @return the cdGrauEnsino
	 */
	public String getCdGrauEnsino() {
		return cdGrauEnsino;
	}

	/**
	 * @param cdGrauEnsino the cdGrauEnsino to set
	 */
	public void setCdGrauEnsino(String cdGrauEnsino) {
		this.cdGrauEnsino = cdGrauEnsino;
	}

	/**
	 * @return the cdOficial
	 */
	public String getCdOficial() {
		return cdOficial;
	}

	/**
	 * @param cdOficial the cdOficial to set
	 */
	public void setCdOficial(String cdOficial) {
		this.cdOficial = cdOficial;
	}

	/**
	 * @return the cdOpcBancaria
	 */
	public String getCdOpcBancaria() {
		return cdOpcBancaria;
	}

	/**
	 * @param cdOpcBancaria the cdOpcBancaria to set
	 */
	public void setCdOpcBancaria(String cdOpcBancaria) {
		this.cdOpcBancaria = cdOpcBancaria;
	}

	/**
	 * @return the cdPaisFiscal
	 */
	public String getCdPaisFiscal() {
		return cdPaisFiscal;
	}

	/**
	 * @param cdPaisFiscal the cdPaisFiscal to set
	 */
	public void setCdPaisFiscal(String cdPaisFiscal) {
		this.cdPaisFiscal = cdPaisFiscal;
	}

	/**
	 * @return the cdSitProfissional
	 */
	public String getCdSitProfissional() {
		return cdSitProfissional;
	}

	/**
	 * @param cdSitProfissional the cdSitProfissional to set
	 */
	public void setCdSitProfissional(String cdSitProfissional) {
		this.cdSitProfissional = cdSitProfissional;
	}

	/**
	 * @return the cdTipoId
	 */
	public String getCdTipoId() {
		return cdTipoId;
	}

	/**
	 * @param cdTipoId the cdTipoId to set
	 */
	public void setCdTipoId(String cdTipoId) {
		this.cdTipoId = cdTipoId;
	}

	/**
	 * @return the cdTrabalhoConta
	 */
	public String getCdTrabalhoConta() {
		return cdTrabalhoConta;
	}

	/**
	 * @param cdTrabalhoConta the cdTrabalhoConta to set
	 */
	public void setCdTrabalhoConta(String cdTrabalhoConta) {
		this.cdTrabalhoConta = cdTrabalhoConta;
	}

	/**
	 * @return the codeEstadoCivilNumber
	 */
	public String getCodeEstadoCivilNumber() {
		return codeEstadoCivilNumber;
	}

	/**
	 * @param codeEstadoCivilNumber the codeEstadoCivilNumber to set
	 */
	public void setCodeEstadoCivilNumber(String codeEstadoCivilNumber) {
		this.codeEstadoCivilNumber = codeEstadoCivilNumber;
	}

	/**
	 * @return the codeGrauEnsino
	 */
	public String getCodeGrauEnsino() {
		return codeGrauEnsino;
	}

	/**
	 * @param codeGrauEnsino the codeGrauEnsino to set
	 */
	public void setCodeGrauEnsino(String codeGrauEnsino) {
		this.codeGrauEnsino = codeGrauEnsino;
	}

	/**
	 * @return the concelho
	 */
	public String getConcelho() {
		return concelho;
	}

	/**
	 * @param concelho the concelho to set
	 */
	public void setConcelho(String concelho) {
		this.concelho = concelho;
	}

	/**
	 * @return the concelhoMoradaSecundaria
	 */
	public String getConcelhoMoradaSecundaria() {
		return concelhoMoradaSecundaria;
	}

	/**
	 * @param concelhoMoradaSecundaria the concelhoMoradaSecundaria to set
	 */
	public void setConcelhoMoradaSecundaria(String concelhoMoradaSecundaria) {
		this.concelhoMoradaSecundaria = concelhoMoradaSecundaria;
	}

	/**
	 * @return the cpPosta
	 */
	public String getCpPosta() {
		return cpPosta;
	}

	/**
	 * @param cpPosta the cpPosta to set
	 */
	public void setCpPosta(String cpPosta) {
		this.cpPosta = cpPosta;
	}

	/**
	 * @return the cpPostaMoradaSecundaria
	 */
	public String getCpPostaMoradaSecundaria() {
		return cpPostaMoradaSecundaria;
	}

	/**
	 * @param cpPostaMoradaSecundaria the cpPostaMoradaSecundaria to set
	 */
	public void setCpPostaMoradaSecundaria(String cpPostaMoradaSecundaria) {
		this.cpPostaMoradaSecundaria = cpPostaMoradaSecundaria;
	}

	/**
	 * @return the curso
	 */
	public String getCurso() {
		return Curso;
	}

	/**
	 * @param curso the curso to set
	 */
	public void setCurso(String curso) {
		Curso = curso;
	}

	/**
	 * @return the descCpPostal
	 */
	public String getDescCpPostal() {
		return descCpPostal;
	}

	/**
	 * @param descCpPostal the descCpPostal to set
	 */
	public void setDescCpPostal(String descCpPostal) {
		this.descCpPostal = descCpPostal;
	}

	/**
	 * @return the descCpPostalMoradaSecundaria
	 */
	public String getDescCpPostalMoradaSecundaria() {
		return descCpPostalMoradaSecundaria;
	}

	/**
	 * @param descCpPostalMoradaSecundaria the descCpPostalMoradaSecundaria to set
	 */
	public void setDescCpPostalMoradaSecundaria(String descCpPostalMoradaSecundaria) {
		this.descCpPostalMoradaSecundaria = descCpPostalMoradaSecundaria;
	}

	/**
	 * @return the descSituacaoProfissionalAluno
	 */
	public String getDescSituacaoProfissionalAluno() {
		return descSituacaoProfissionalAluno;
	}

	/**
	 * @param descSituacaoProfissionalAluno the descSituacaoProfissionalAluno to set
	 */
	public void setDescSituacaoProfissionalAluno(
			String descSituacaoProfissionalAluno) {
		this.descSituacaoProfissionalAluno = descSituacaoProfissionalAluno;
	}

	/**
	 * @return the dicContaExtrato
	 */
	public String getDicContaExtrato() {
		return dicContaExtrato;
	}

	/**
	 * @param dicContaExtrato the dicContaExtrato to set
	 */
	public void setDicContaExtrato(String dicContaExtrato) {
		this.dicContaExtrato = dicContaExtrato;
	}

	/**
	 * @return the dicDepositoOrdem
	 */
	public String getDicDepositoOrdem() {
		return dicDepositoOrdem;
	}

	/**
	 * @param dicDepositoOrdem the dicDepositoOrdem to set
	 */
	public void setDicDepositoOrdem(String dicDepositoOrdem) {
		this.dicDepositoOrdem = dicDepositoOrdem;
	}

	/**
	 * @return the distrito
	 */
	public String getDistrito() {
		return distrito;
	}

	/**
	 * @param distrito the distrito to set
	 */
	public void setDistrito(String distrito) {
		this.distrito = distrito;
	}

	/**
	 * @return the distritoMoradaSecundaria
	 */
	public String getDistritoMoradaSecundaria() {
		return distritoMoradaSecundaria;
	}

	/**
	 * @param distritoMoradaSecundaria the distritoMoradaSecundaria to set
	 */
	public void setDistritoMoradaSecundaria(String distritoMoradaSecundaria) {
		this.distritoMoradaSecundaria = distritoMoradaSecundaria;
	}

	/**
	 * @return the docFiscal
	 */
	public String getDocFiscal() {
		return docFiscal;
	}

	/**
	 * @param docFiscal the docFiscal to set
	 */
	public void setDocFiscal(String docFiscal) {
		this.docFiscal = docFiscal;
	}

	/**
	 * @return the dsPaisFiscal
	 */
	public String getDsPaisFiscal() {
		return dsPaisFiscal;
	}

	/**
	 * @param dsPaisFiscal the dsPaisFiscal to set
	 */
	public void setDsPaisFiscal(String dsPaisFiscal) {
		this.dsPaisFiscal = dsPaisFiscal;
	}

	/**
	 * @return the dtFim
	 */
	public String getDtFim() {
		return dtFim;
	}

	/**
	 * @param dtFim the dtFim to set
	 */
	public void setDtFim(String dtFim) {
		this.dtFim = dtFim;
	}

	/**
	 * @return the dtInicio
	 */
	public String getDtInicio() {
		return dtInicio;
	}

	/**
	 * @param dtInicio the dtInicio to set
	 */
	public void setDtInicio(String dtInicio) {
		this.dtInicio = dtInicio;
	}

	/**
	 * @return the dtNascimento
	 */
	public String getDtNascimento() {
		return dtNascimento;
	}

	/**
	 * @param dtNascimento the dtNascimento to set
	 */
	public void setDtNascimento(String dtNascimento) {
		this.dtNascimento = dtNascimento;
	}

	/**
	 * @return the dtValBI
	 */
	public String getDtValBI() {
		return dtValBI;
	}

	/**
	 * @param dtValBI the dtValBI to set
	 */
	public void setDtValBI(String dtValBI) {
		this.dtValBI = dtValBI;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the entEmi
	 */
	public String getEntEmi() {
		return entEmi;
	}

	/**
	 * @param entEmi the entEmi to set
	 */
	public void setEntEmi(String entEmi) {
		this.entEmi = entEmi;
	}

	/**
	 * @return the entidadePatronal
	 */
	public String getEntidadePatronal() {
		return entidadePatronal;
	}

	/**
	 * @param entidadePatronal the entidadePatronal to set
	 */
	public void setEntidadePatronal(String entidadePatronal) {
		this.entidadePatronal = entidadePatronal;
	}

	/**
	 * @return the establEnsino
	 */
	public String getEstablEnsino() {
		return establEnsino;
	}

	/**
	 * @param establEnsino the establEnsino to set
	 */
	public void setEstablEnsino(String establEnsino) {
		this.establEnsino = establEnsino;
	}

	/**
	 * @return the fimCurso
	 */
	public String getFimCurso() {
		return fimCurso;
	}

	/**
	 * @param fimCurso the fimCurso to set
	 */
	public void setFimCurso(String fimCurso) {
		this.fimCurso = fimCurso;
	}

	/**
	 * @return the finCGACPS
	 */
	public String getFinCGACPS() {
		return finCGACPS;
	}

	/**
	 * @param finCGACPS the finCGACPS to set
	 */
	public void setFinCGACPS(String finCGACPS) {
		this.finCGACPS = finCGACPS;
	}

	/**
	 * @return the finCaixaISIC
	 */
	public String getFinCaixaISIC() {
		return finCaixaISIC;
	}

	/**
	 * @param finCaixaISIC the finCaixaISIC to set
	 */
	public void setFinCaixaISIC(String finCaixaISIC) {
		this.finCaixaISIC = finCaixaISIC;
	}

	/**
	 * @return the finCartaoCaixaISIC
	 */
	public String getFinCartaoCaixaISIC() {
		return finCartaoCaixaISIC;
	}

	/**
	 * @param finCartaoCaixaISIC the finCartaoCaixaISIC to set
	 */
	public void setFinCartaoCaixaISIC(String finCartaoCaixaISIC) {
		this.finCartaoCaixaISIC = finCartaoCaixaISIC;
	}

	/**
	 * @return the finContaExtrato
	 */
	public String getFinContaExtrato() {
		return finContaExtrato;
	}

	/**
	 * @param finContaExtrato the finContaExtrato to set
	 */
	public void setFinContaExtrato(String finContaExtrato) {
		this.finContaExtrato = finContaExtrato;
	}

	/**
	 * @return the finContaPoupanca
	 */
	public String getFinContaPoupanca() {
		return finContaPoupanca;
	}

	/**
	 * @param finContaPoupanca the finContaPoupanca to set
	 */
	public void setFinContaPoupanca(String finContaPoupanca) {
		this.finContaPoupanca = finContaPoupanca;
	}

	/**
	 * @return the finDepositoOrdem
	 */
	public String getFinDepositoOrdem() {
		return finDepositoOrdem;
	}

	/**
	 * @param finDepositoOrdem the finDepositoOrdem to set
	 */
	public void setFinDepositoOrdem(String finDepositoOrdem) {
		this.finDepositoOrdem = finDepositoOrdem;
	}

	/**
	 * @return the freguesia
	 */
	public String getFreguesia() {
		return freguesia;
	}

	/**
	 * @param freguesia the freguesia to set
	 */
	public void setFreguesia(String freguesia) {
		this.freguesia = freguesia;
	}

	/**
	 * @return the freguesiaMoradaSecundaria
	 */
	public String getFreguesiaMoradaSecundaria() {
		return freguesiaMoradaSecundaria;
	}

	/**
	 * @param freguesiaMoradaSecundaria the freguesiaMoradaSecundaria to set
	 */
	public void setFreguesiaMoradaSecundaria(String freguesiaMoradaSecundaria) {
		this.freguesiaMoradaSecundaria = freguesiaMoradaSecundaria;
	}

	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * @return the iES
	 */
	public String getIES() {
		return IES;
	}

	/**
	 * @param iES the iES to set
	 */
	public void setIES(String iES) {
		IES = iES;
	}

	/**
	 * @return the iniCurso
	 */
	public String getIniCurso() {
		return iniCurso;
	}

	/**
	 * @param iniCurso the iniCurso to set
	 */
	public void setIniCurso(String iniCurso) {
		this.iniCurso = iniCurso;
	}

	/**
	 * @return the localidade
	 */
	public String getLocalidade() {
		return localidade;
	}

	/**
	 * @param localidade the localidade to set
	 */
	public void setLocalidade(String localidade) {
		this.localidade = localidade;
	}

	/**
	 * @return the localidadeMoradaSecundaria
	 */
	public String getLocalidadeMoradaSecundaria() {
		return localidadeMoradaSecundaria;
	}

	/**
	 * @param localidadeMoradaSecundaria the localidadeMoradaSecundaria to set
	 */
	public void setLocalidadeMoradaSecundaria(String localidadeMoradaSecundaria) {
		this.localidadeMoradaSecundaria = localidadeMoradaSecundaria;
	}

	/**
	 * @return the memberCategory
	 */
	public String getMemberCategory() {
		return memberCategory;
	}

	/**
	 * @param memberCategory the memberCategory to set
	 */
	public void setMemberCategory(String memberCategory) {
		this.memberCategory = memberCategory;
	}

	/**
	 * @return the memberNumber
	 */
	public String getMemberNumber() {
		return memberNumber;
	}

	/**
	 * @param memberNumber the memberNumber to set
	 */
	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

	/**
	 * @return the morada
	 */
	public String getMorada() {
		return morada;
	}

	/**
	 * @param morada the morada to set
	 */
	public void setMorada(String morada) {
		this.morada = morada;
	}

	/**
	 * @return the moradaMoradaSecundaria
	 */
	public String getMoradaMoradaSecundaria() {
		return moradaMoradaSecundaria;
	}

	/**
	 * @param moradaMoradaSecundaria the moradaMoradaSecundaria to set
	 */
	public void setMoradaMoradaSecundaria(String moradaMoradaSecundaria) {
		this.moradaMoradaSecundaria = moradaMoradaSecundaria;
	}

	/**
	 * @return the nacionalidade
	 */
	public String getNacionalidade() {
		return nacionalidade;
	}

	/**
	 * @param nacionalidade the nacionalidade to set
	 */
	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	/**
	 * @return the nacionalidadeISOCode
	 */
	public String getNacionalidadeISOCode() {
		return nacionalidadeISOCode;
	}

	/**
	 * @param nacionalidadeISOCode the nacionalidadeISOCode to set
	 */
	public void setNacionalidadeISOCode(String nacionalidadeISOCode) {
		this.nacionalidadeISOCode = nacionalidadeISOCode;
	}

	/**
	 * @return the natConcelho
	 */
	public String getNatConcelho() {
		return natConcelho;
	}

	/**
	 * @param natConcelho the natConcelho to set
	 */
	public void setNatConcelho(String natConcelho) {
		this.natConcelho = natConcelho;
	}

	/**
	 * @return the natFreguesia
	 */
	public String getNatFreguesia() {
		return natFreguesia;
	}

	/**
	 * @param natFreguesia the natFreguesia to set
	 */
	public void setNatFreguesia(String natFreguesia) {
		this.natFreguesia = natFreguesia;
	}

	/**
	 * @return the naturalidadeDistrito
	 */
	public String getNaturalidadeDistrito() {
		return naturalidadeDistrito;
	}

	/**
	 * @param naturalidadeDistrito the naturalidadeDistrito to set
	 */
	public void setNaturalidadeDistrito(String naturalidadeDistrito) {
		this.naturalidadeDistrito = naturalidadeDistrito;
	}

	/**
	 * @return the naturalidadePais
	 */
	public String getNaturalidadePais() {
		return naturalidadePais;
	}

	/**
	 * @param naturalidadePais the naturalidadePais to set
	 */
	public void setNaturalidadePais(String naturalidadePais) {
		this.naturalidadePais = naturalidadePais;
	}

	/**
	 * @return the nmMae
	 */
	public String getNmMae() {
		return nmMae;
	}

	/**
	 * @param nmMae the nmMae to set
	 */
	public void setNmMae(String nmMae) {
		this.nmMae = nmMae;
	}

	/**
	 * @return the nmPai
	 */
	public String getNmPai() {
		return nmPai;
	}

	/**
	 * @param nmPai the nmPai to set
	 */
	public void setNmPai(String nmPai) {
		this.nmPai = nmPai;
	}

	/**
	 * @return the nomeAluno
	 */
	public String getNomeAluno() {
		return nomeAluno;
	}

	/**
	 * @param nomeAluno the nomeAluno to set
	 */
	public void setNomeAluno(String nomeAluno) {
		this.nomeAluno = nomeAluno;
	}

	/**
	 * @return the nomeCartaoISIC
	 */
	public String getNomeCartaoISIC() {
		return nomeCartaoISIC;
	}

	/**
	 * @param nomeCartaoISIC the nomeCartaoISIC to set
	 */
	public void setNomeCartaoISIC(String nomeCartaoISIC) {
		this.nomeCartaoISIC = nomeCartaoISIC;
	}

	/**
	 * @return the nomeIntAluno
	 */
	public String getNomeIntAluno() {
		return nomeIntAluno;
	}

	/**
	 * @param nomeIntAluno the nomeIntAluno to set
	 */
	public void setNomeIntAluno(String nomeIntAluno) {
		this.nomeIntAluno = nomeIntAluno;
	}

	/**
	 * @return the novoDsPaisFiscal
	 */
	public String getNovoDsPaisFiscal() {
		return novoDsPaisFiscal;
	}

	/**
	 * @param novoDsPaisFiscal the novoDsPaisFiscal to set
	 */
	public void setNovoDsPaisFiscal(String novoDsPaisFiscal) {
		this.novoDsPaisFiscal = novoDsPaisFiscal;
	}

	/**
	 * @return the nrAluno
	 */
	public String getNrAluno() {
		return nrAluno;
	}

	/**
	 * @param nrAluno the nrAluno to set
	 */
	public void setNrAluno(String nrAluno) {
		this.nrAluno = nrAluno;
	}

	/**
	 * @return the nrBI
	 */
	public String getNrBI() {
		return nrBI;
	}

	/**
	 * @param nrBI the nrBI to set
	 */
	public void setNrBI(String nrBI) {
		this.nrBI = nrBI;
	}

	/**
	 * @return the nrContrib
	 */
	public String getNrContrib() {
		return nrContrib;
	}

	/**
	 * @param nrContrib the nrContrib to set
	 */
	public void setNrContrib(String nrContrib) {
		this.nrContrib = nrContrib;
	}

	/**
	 * @return the nrMembro
	 */
	public String getNrMembro() {
		return nrMembro;
	}

	/**
	 * @param nrMembro the nrMembro to set
	 */
	public void setNrMembro(String nrMembro) {
		this.nrMembro = nrMembro;
	}

	/**
	 * @return the paisFiscalISOCode
	 */
	public String getPaisFiscalISOCode() {
		return paisFiscalISOCode;
	}

	/**
	 * @param paisFiscalISOCode the paisFiscalISOCode to set
	 */
	public void setPaisFiscalISOCode(String paisFiscalISOCode) {
		this.paisFiscalISOCode = paisFiscalISOCode;
	}

	/**
	 * @return the paisISOCode
	 */
	public String getPaisISOCode() {
		return paisISOCode;
	}

	/**
	 * @param paisISOCode the paisISOCode to set
	 */
	public void setPaisISOCode(String paisISOCode) {
		this.paisISOCode = paisISOCode;
	}

	/**
	 * @return the paisMoradaSecudaria
	 */
	public String getPaisMoradaSecundaria() {
		return paisMoradaSecudaria;
	}

	/**
	 * @param paisMoradaSecundaria the paisMoradaSecundaria to set
	 */
	public void setPaisMoradaSecundaria(String paisMoradaSecundaria) {
		paisMoradaSecudaria = paisMoradaSecundaria;
	}

	/**
	 * @return the paisMoradaSecundariaISO
	 */
	public String getPaisMoradaSecundariaISO() {
		return paisMoradaSecundariaISO;
	}

	/**
	 * @param paisMoradaSecundariaISO the paisMoradaSecundariaISO to set
	 */
	public void setPaisMoradaSecundariaISO(String paisMoradaSecundariaISO) {
		this.paisMoradaSecundariaISO = paisMoradaSecundariaISO;
	}

	/**
	 * @return the paisResidencia
	 */
	public String getPaisResidencia() {
		return paisResidencia;
	}

	/**
	 * @param paisResidencia the paisResidencia to set
	 */
	public void setPaisResidencia(String paisResidencia) {
		this.paisResidencia = paisResidencia;
	}

	/**
	 * @return the paisResidenciaISO
	 */
	public String getPaisResidenciaISO() {
		return paisResidenciaISO;
	}

	/**
	 * @param paisResidenciaISO the paisResidenciaISO to set
	 */
	public void setPaisResidenciaISO(String paisResidenciaISO) {
		this.paisResidenciaISO = paisResidenciaISO;
	}

	/**
	 * @return the profissao
	 */
	public String getProfissao() {
		return profissao;
	}

	/**
	 * @param profissao the profissao to set
	 */
	public void setProfissao(String profissao) {
		this.profissao = profissao;
	}

	/**
	 * @return the sexo
	 */
	public String getSexo() {
		return sexo;
	}

	/**
	 * @param sexo the sexo to set
	 */
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	/**
	 * @return the subCpPostal
	 */
	public String getSubCpPostal() {
		return subCpPostal;
	}

	/**
	 * @param subCpPostal the subCpPostal to set
	 */
	public void setSubCpPostal(String subCpPostal) {
		this.subCpPostal = subCpPostal;
	}

	/**
	 * @return the subCpPostalMoradaSecundaria
	 */
	public String getSubCpPostalMoradaSecundaria() {
		return subCpPostalMoradaSecundaria;
	}

	/**
	 * @param subCpPostalMoradaSecundaria the subCpPostalMoradaSecundaria to set
	 */
	public void setSubCpPostalMoradaSecundaria(String subCpPostalMoradaSecundaria) {
		this.subCpPostalMoradaSecundaria = subCpPostalMoradaSecundaria;
	}

	/**
	 * @return the telefone
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * @param telefone the telefone to set
	 */
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	/**
	 * @return the telefoneIndicativoPais
	 */
	public String getTelefoneIndicativoPais() {
		return telefoneIndicativoPais;
	}

	/**
	 * @param telefoneIndicativoPais the telefoneIndicativoPais to set
	 */
	public void setTelefoneIndicativoPais(String telefoneIndicativoPais) {
		this.telefoneIndicativoPais = telefoneIndicativoPais;
	}

	/**
	 * @return the telemovel
	 */
	public String getTelemovel() {
		return telemovel;
	}

	/**
	 * @param telemovel the telemovel to set
	 */
	public void setTelemovel(String telemovel) {
		this.telemovel = telemovel;
	}

	/**
	 * @return the telemovelIndicativoPais
	 */
	public String getTelemovelIndicativoPais() {
		return telemovelIndicativoPais;
	}

	/**
	 * @param telemovelIndicativoPais the telemovelIndicativoPais to set
	 */
	public void setTelemovelIndicativoPais(String telemovelIndicativoPais) {
		this.telemovelIndicativoPais = telemovelIndicativoPais;
	}

	/**
	 * @return the trabalhoContaDesc
	 */
	public String getTrabalhoContaDesc() {
		return trabalhoContaDesc;
	}

	/**
	 * @param trabalhoContaDesc the trabalhoContaDesc to set
	 */
	public void setTrabalhoContaDesc(String trabalhoContaDesc) {
		this.trabalhoContaDesc = trabalhoContaDesc;
	}
	
}
